package icu.bestie.mage.bean

/**
 * Order parameters of a plan, passed back as they came.
 */
class TIPayConfigItemsVipParams
