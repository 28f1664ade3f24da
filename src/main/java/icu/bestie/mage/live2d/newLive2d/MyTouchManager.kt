package icu.bestie.mage.live2d.newLive2d

import icu.bestie.mage.live2d.TouchManager

/**
 * Touch tracking of the chat screens' Live2D view.
 */
class MyTouchManager : TouchManager()
