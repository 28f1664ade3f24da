/*
 * Holds one selectable chat entry with its video, cover images and list data; isSelect starts
 * false.
 */
package icu.bestie.mage.bean

data class ChatModelBean(
    var videoUrl:String,
    var coverImage:String,
    var coverDrawerImage:Int,
    var chatBean:ChatListBean,
    var isSelect:Boolean= false
)
