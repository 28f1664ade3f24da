/*
 * Holds a chat screen's current LAppModel and two mode flags, all volatile so every thread sees
 * the latest value. plugModel replaces the model and releases the old one first. The frame, drag
 * and tap calls read the field once into a local and act on that model, so a concurrent replace
 * can't turn it null under them.
 */
package icu.bestie.mage.live2d.newLive2d;

import android.content.Context;

import icu.bestie.mage.live2d.full.LAppModel;

/**
 * The model of one chat screen's Live2D view and the chat modes the screen is in. Nothing is
 * drawn, so the surface size, the companion's uuid and the voice-chat mode place nothing; the
 * romantic mode picks the view's background.
 */
public class Live2DManager {
    private final Context context;

    private volatile LAppModel live2DModel;

    private volatile boolean voiceChat;

    private volatile boolean romanticModeChat;

    public Live2DManager(Context context, View view, Pal pal) {
        this.context = context;
    }

    /** The plugged model, null before plugModel or when its model3.json can't be read. */
    public LAppModel getLive2DModel() {
        return live2DModel;
    }

    public boolean isReady() {
        return live2DModel != null;
    }

    public boolean getVoiceChat() {
        return voiceChat;
    }

    public void setVoiceChat(boolean voiceChat) {
        this.voiceChat = voiceChat;
    }

    public boolean isRomanticModeChat() {
        return romanticModeChat;
    }

    public void setRomanticModeChat(boolean romanticModeChat) {
        this.romanticModeChat = romanticModeChat;
    }

    /**
     * Replaces the model with the one whose model3.json is at jsonFilePath, e.g.
     * "Sadoo/sadoo_angel.model3.json".
     */
    public void plugModel(String jsonFilePath) {
        // The old model is released before loading, so when the new json can't be read the screen
        // is left with no model rather than the old one.
        releaseCurrentModule();
        // Splits at the last slash: "Sadoo/sadoo_angel.model3.json" gives folder "Sadoo/" and file
        // "sadoo_angel.model3.json". With no slash, lastIndexOf is -1 and the whole path becomes
        // the file name.
        int slash = jsonFilePath.lastIndexOf('/');
        LAppModel model = new LAppModel(context);
        if (model.loadAssets(jsonFilePath.substring(0, slash + 1), jsonFilePath.substring(slash + 1))) {
            live2DModel = model;
        }
    }

    public void releaseCurrentModule() {
        LAppModel model = live2DModel;
        // The field is cleared before release, so readers stop picking up the model before its
        // motion is ended.
        live2DModel = null;
        if (model != null) {
            model.release();
        }
    }

    public void onDrawFrame(int width, int height, String name) {
        LAppModel model = live2DModel;
        if (model != null) {
            // Each frame starts an idle motion when none is playing.
            model.update();
        }
    }

    public void onDrag(float x, float y) {
        LAppModel model = live2DModel;
        if (model != null) {
            model.setDragging(x, y);
        }
    }

    /** A tap switches the model to another of its expressions. */
    public void onTap(float x, float y) {
        LAppModel model = live2DModel;
        if (model != null) {
            model.setRandomExpression();
        }
    }
}
