/*
 * Constants shared by both Live2D stacks: the Cubism log level, the motion-group ids LAppModel
 * looks up in its motion map, and the priority numbers startMotion compares. It also holds the
 * scale and logical-range bounds and the file names of the asset images. Each enum carries its raw
 * value in a property (id, priority, value, path), and callers read that property rather than the
 * enum itself.
 */
package icu.bestie.mage.live2d

import com.live2d.sdk.cubism.framework.CubismFramework

/**
 * Constants of the Live2D layer: motion groups, motion priorities, logical view ranges and the
 * asset paths. Asset paths are relative to the APK's assets folder.
 */
object LAppDefine {

    /** Log level handed to the Cubism framework. */
    @JvmField
    val cubismLoggingLevel = CubismFramework.Option.LogLevel.VERBOSE

    /** Motion group names, as the model3.json files name them under FileReferences.Motions. */
    enum class MotionGroup(val id: String) {
        /**
         * LAppModel.update picks a random motion from this group whenever nothing is playing.
         */
        IDLE("Idle"),
        Speak("Speak"),
        ToActionByKeyword("ToActionByKeyword");
    }

    /**
     * A motion starts only when its priority is above the playing one's; FORCE and above always
     * start. IDLE is what the model uses when it restarts an idle motion by itself.
     */
    enum class Priority(val priority: Int) {
        /**
         * LAppModel treats a playing priority of 0 as no motion, so every value here starts one on
         * an idle model. Example: NORMAL 2 asked while NORMAL 2 plays is refused, because the
         * check is less-or-equal, while FORCE 3 is accepted.
         */
        IDLE(1),
        NORMAL(2),
        FORCE(3),
        Four(4),
        Five(5);
    }

    enum class Scale(val value: Float) {
        DEFAULT(1.0f),
        MAX(2.0f),
        MIN(0.8f);
    }

    enum class LogicalView(val value: Float) {
        LEFT(-1.0f),
        RIGHT(1.0f);
    }

    /**
     * Each bound is twice the matching logical one, e.g. LEFT -2 against LogicalView.LEFT -1.
     */
    enum class MaxLogicalView(val value: Float) {
        LEFT(-2.0f),
        RIGHT(2.0f),
        BOTTOM(-2.0f),
        TOP(2.0f);
    }

    /**
     * ROOT is the folder of the models and images inside assets; a model path such as
     * "Sadoo/sadoo_angel.model3.json" is read from ROOT + path. The companions' backgrounds are
     * the same images as ChatListBean.getModelBgUrl's.
     */
    enum class ResourcePath(val path: String) {
        ROOT(""),
        BACK_IMAGE("back_image.png"),
        BACK_IMAGE_VOICE("back_image_voice.png"),
        BACK_IMAGE_ROMANTIC_MODE("back_image_romantic_mode.png"),
        BACK_IMAGE_SILA("sila_bg.png"),
        BACK_IMAGE_SADOO_DEVIL("sadoo_devil_bg.png"),
        BACK_IMAGE_SADOO_ANGEL("sadoo_angel_bg.png"),
        BACK_IMAGE_SYLVIA_DEVIL("sylvia_devil_bg.png"),
        BACK_IMAGE_SYLVIA_ANGEL("sylvia_angel_bg.png"),
        BACK_IMAGE_FELIX("felix_bg.png"),
        BACK_IMAGE_ZAYN("zayn_bg.png"),
        BACK_IMAGE_DYLAN("dylan_bg.png"),
        GEAR_IMAGE("icon_gear.png"),
        POWER_IMAGE("close.png");
    }
}
