package icu.bestie.mage.bean

/**
 * The user's memory categories (getUserMemoryCate, which nothing calls yet).
 */
class UserMemoryCateBean
