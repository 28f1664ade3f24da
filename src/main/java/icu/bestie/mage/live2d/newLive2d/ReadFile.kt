package icu.bestie.mage.live2d.newLive2d

import java.io.File

/** The whole content of the file at [filePath]. */
fun readFile(filePath: String): ByteArray = File(filePath).readBytes()
