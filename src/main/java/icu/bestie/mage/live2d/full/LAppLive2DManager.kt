/*
 * Singleton that owns at most one LAppModel at a time, chosen by index from a fixed list of model
 * paths. Writers only change currentModel. The per-frame onUpdate compares it with loadedModel,
 * rebuilds the model list on a mismatch, then runs each model's update between the delegate view's
 * pre-draw and post-draw. Drag and tap go to every loaded model. releaseInstance releases the
 * models and drops the singleton, so the next getInstance starts again at scene 0.
 */
package icu.bestie.mage.live2d.full

import android.util.Log

/**
 * The models of the chat fragment's Live2D view: one scene per entry of [modelPaths], the one
 * at [currentModel] is loaded on the next frame.
 */
class LAppLive2DManager private constructor() {

    private val models = mutableListOf<LAppModel>()

    /** Index of the scene shown; set from any thread, loaded by the next [onUpdate]. */
    @Volatile
    var currentModel = 0

    /** Scene whose models are in [models], -1 for none. */
    private var loadedModel = -1

    val modelNum: Int
        get() = models.size

    fun getModel(number: Int): LAppModel? = models.getOrNull(number)

    /** Switches to the next scene, wrapping around. */
    fun nextScene() {
        // Example: with 4 paths, scene 3 wraps to 0.
        currentModel = (currentModel + 1) % modelPaths.size
    }

    /**
     * Called every frame by the view: loads the current scene if needed and updates each model
     * between the view's pre- and post-draw.
     */
    fun onUpdate() {
        if (loadedModel != currentModel) {
            // Comparing indexes means a scene is rebuilt only after a change, not on every frame.
            changeScene(currentModel)
        }
        val view = LAppDelegate.getInstance().view ?: return
        for (model in models) {
            view.preModelDraw(model)
            model.update()
            view.postModelDraw(model)
        }
    }

    fun onDrag(x: Float, y: Float) {
        for (model in models) {
            model.setDragging(x, y)
        }
    }

    fun onTap(x: Float, y: Float) {
        Log.d(TAG, "tap point: {x: $x, y: $y}")
        for (model in models) {
            model.setRandomExpression()
        }
    }

    private fun changeScene(index: Int) {
        releaseAllModel()
        // loadedModel is set before the activity check and the load, so a scene that fails (no
        // activity, unreadable json) is not retried every frame. models stays empty until
        // currentModel changes.
        loadedModel = index
        val activity = LAppDelegate.getInstance().activity ?: return
        // The modulo keeps the index inside the list when currentModel was written directly, e.g.
        // 5 with 4 paths reads path 1.
        val path = modelPaths[index % modelPaths.size]
        val model = LAppModel(activity)
        // Only a model whose json loaded joins the list, so modelNum is 0 after a failed load.
        if (model.loadAssets(path.name, path.modelName)) {
            models.add(model)
        }
    }

    private fun releaseAllModel() {
        for (model in models) {
            // release ends any playing motion and posts its callback before the list is cleared.
            model.release()
        }
        models.clear()
    }

    companion object {
        private const val TAG = "LAppLive2DManager"

        /** Scenes by index: 0 angel Sadoo, 1 devil Sadoo, 2 aura Sylvia, 3 Nyx Sylvia. */
        private val modelPaths = listOf(
            ModelPath("Sadoo", "sadoo_angel.model3.json"),
            ModelPath("Sadoo", "sadoo_devil.model3.json"),
            ModelPath("Sylvia", "s2_a.model3.json"),
            ModelPath("Scarlette", "s3_2048.model3.json")
        )

        private var s_instance: LAppLive2DManager? = null

        @JvmStatic
        fun getInstance(): LAppLive2DManager = s_instance ?: LAppLive2DManager().also { s_instance = it }

        val instance: LAppLive2DManager
            /**
             * A Kotlin property alias of getInstance, seen from Java as instance().
             */
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun releaseInstance() {
            s_instance?.releaseAllModel()
            s_instance = null
        }
    }
}
