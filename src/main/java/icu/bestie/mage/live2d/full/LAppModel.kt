/*
 * Holds a model's motion and expression tables parsed from its model3.json, and plays motions as
 * timers rather than rendering them. loadAssets must run first, because it fills motionGroups and
 * expressionNames, which the motion and expression calls read. startMotion, update and endMotion
 * share playingPriority, playingCallback and motionEnd under the instance lock. A motion ends
 * through a delayed Runnable on the main looper; its delay is read once per file and cached.
 */
package icu.bestie.mage.live2d.full

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.live2d.sdk.cubism.framework.rendering.android.CubismOffscreenSurfaceAndroid
import icu.bestie.mage.live2d.LAppDefine
import org.json.JSONObject
import kotlin.random.Random

/**
 * A Live2D model read from its model3.json in assets: its motion groups and expressions.
 * Nothing is drawn; a motion lasts the Meta.Duration of its motion3.json and its callback fires
 * on the main thread when it ends or another motion replaces it.
 */
class LAppModel(private val context: Context) {

    val textureManager = LAppTextureManager()

    /** Offscreen buffer the view draws this model into in MODEL_FRAME_BUFFER mode. */
    val renderingBuffer = CubismOffscreenSurfaceAndroid()

    var opacity = 1.0f

    /** Folder of the model3.json inside assets, ending with "/" (or empty). */
    private var modelHomeDir = ""

    /** Motion group name to the asset paths of its motion3.json files. */
    private val motionGroups = mutableMapOf<String, List<String>>()

    private val expressionNames = mutableListOf<String>()

    /** Name of the expression in effect, null before any is set. */
    var expression: String? = null
        private set

    /** Where a drag points the model's gaze, in view coordinates (0, 0 when released). */
    var dragX = 0f
        private set
    var dragY = 0f
        private set

    /** Motion file to its duration in milliseconds, -1 when the file can't be read. */
    private val motionDurations = mutableMapOf<String, Long>()

    private val handler = Handler(Looper.getMainLooper())
    private var playingPriority = 0
    private var playingCallback: (() -> Unit)? = null
    private var motionEnd: Runnable? = null

    /**
     * Reads ROOT + [dir] + [fileName] from assets. Returns false when it is missing or unreadable.
     */
    fun loadAssets(dir: String, fileName: String): Boolean {
        // Appends a slash only when it is missing, so "Sadoo" and "Sadoo/" both become "Sadoo/"
        // and fileName joins with exactly one separator.
        modelHomeDir = if (dir.isEmpty() || dir.endsWith("/")) dir else "$dir/"
        val json = readJson(modelHomeDir + fileName) ?: return false
        // A file without FileReferences still loads, with no motions or expressions.
        val references = json.optJSONObject("FileReferences") ?: JSONObject()

        references.optJSONObject("Motions")?.let { motions ->
            for (group in motions.keys()) {
                // A group that isn't an array, or an entry without File, makes these calls throw
                // JSONException out of loadAssets instead of returning false.
                val entries = motions.getJSONArray(group)
                motionGroups[group] = (0 until entries.length()).map {
                    // Paths are stored already prefixed with the model folder, so startMotion
                    // hands them to readJson unchanged.
                    modelHomeDir + entries.getJSONObject(it).getString("File")
                }
            }
        }
        references.optJSONArray("Expressions")?.let { expressions ->
            for (i in 0 until expressions.length()) {
                // Only the names are kept; no expression file is opened here.
                expressionNames.add(expressions.getJSONObject(i).getString("Name"))
            }
        }
        return true
    }

    /**
     * Starts motion [number] of [group]. Returns -1 (and the callback never fires) when the
     * motion doesn't exist, its file can't be read, or a motion of equal or higher priority is
     * playing and [priority] is below FORCE.
     */
    @Synchronized
    fun startMotion(group: String, number: Int, priority: Int, onFinished: (() -> Unit)? = null): Int {
        // Example: while NORMAL 2 plays, another NORMAL or an IDLE request returns -1, and FORCE 3
        // passes. With nothing playing, playingPriority is 0, so any positive priority passes.
        if (priority < LAppDefine.Priority.FORCE.priority && priority <= playingPriority) {
            return -1
        }
        val file = motionGroups[group]?.getOrNull(number) ?: return -1
        // The duration is read once per file and cached, with a failure stored as -1, so a broken
        // file is not reopened on later calls. Meta.Duration 2.5 gives 2500 ms; a missing Duration
        // gives 0, which ends the motion on the next main-loop turn.
        val durationMillis = motionDurations.getOrPut(file) {
            readJson(file)?.optJSONObject("Meta")?.let { (it.optDouble("Duration", 0.0) * 1000).toLong() } ?: -1
        }
        if (durationMillis < 0) {
            return -1
        }

        // The previous motion ends first, so its timer is cancelled and its callback posted before
        // the new motion's state replaces it.
        endMotion()
        playingPriority = priority
        playingCallback = onFinished
        // A fresh Runnable for each motion lets endMotion remove exactly this timer.
        val end = Runnable { endMotion() }
        motionEnd = end
        handler.postDelayed(end, durationMillis)
        return number
    }

    fun startRandomMotion(group: String, priority: Int): Int {
        val count = motionGroups[group]?.size ?: 0
        if (count == 0) {
            return -1
        }
        // Picks an index in 0 until count; the result can still be -1 when startMotion refuses the
        // priority or the file.
        return startMotion(group, Random.nextInt(count), priority)
    }

    @Synchronized
    fun setExpression(name: String) {
        // An unknown name is ignored and the current expression stays.
        if (name in expressionNames) {
            expression = name
        }
    }

    fun setRandomExpression() {
        if (expressionNames.isNotEmpty()) {
            // The pick may equal the expression already set, so a tap does not always change it.
            setExpression(expressionNames[Random.nextInt(expressionNames.size)])
        }
    }

    fun setDragging(x: Float, y: Float) {
        dragX = x
        dragY = y
    }

    /**
     * Called every frame: with no motion playing, an idle motion starts.
     */
    @Synchronized
    fun update() {
        // playingPriority is 0 only before the first motion or after endMotion, so an idle motion
        // starts on the first frame after one ends. When the idle group is empty or unreadable,
        // the attempt repeats every frame.
        if (playingPriority == 0) {
            startRandomMotion(LAppDefine.MotionGroup.IDLE.id, LAppDefine.Priority.IDLE.priority)
        }
    }

    /**
     * Ends the playing motion without starting another.
     */
    fun release() {
        endMotion()
    }

    /** Ends the playing motion, if any, and fires its callback on the main thread. */
    @Synchronized
    private fun endMotion() {
        // Cancelling the timer keeps a motion that ended early from being ended a second time
        // later.
        motionEnd?.let { handler.removeCallbacks(it) }
        motionEnd = null
        playingPriority = 0
        // The callback is posted rather than called, so it always runs on the main thread and
        // never inside this lock.
        playingCallback?.let { handler.post(it) }
        playingCallback = null
    }

    private fun readJson(path: String): JSONObject? = try {
        // Reads the whole asset, decodes it as UTF-8 and parses it. Any failure, such as a missing
        // file or bad JSON, is logged and gives null.
        JSONObject(context.assets.open(LAppDefine.ResourcePath.ROOT.path + path).use { String(it.readBytes()) })
    } catch (e: Exception) {
        Log.e("LAppModel", "cannot read $path", e)
        null
    }
}
