package icu.bestie.mage.main

import icu.bestie.mage.utils.AppGlobal
import icu.bestie.mage.utils.GlobalKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class TIGooglePlayManagerTest : PlansTest() {

    @Test
    fun atStartTheAppTakesTheRegionFromGooglePlayAndListsThePlansAndPacks() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            signIn()
            launchMain()
            waitForProducts()
            assertEquals("DE", AppGlobal.get<String>(GlobalKeys.GOOGLE_REGION))
        } finally {
            Locale.setDefault(locale)
        }
        val (packs, plans) = TIGooglePlayManager.productAllList.partition { it.isSingleBuy }
        assertEquals(listOf(20, 60, 120).map { "hey_bestie_video_adding_amount_pack_${it}_minute" }, packs.map { it.productDetails!!.productId })
        assertEquals(listOf("standard", "premium", "deluxe").flatMap { listOf("hey-bestie-$it-monthly-new", "hey-bestie-$it-yearly-new") },
            plans.map { it.subscriptionOfferDetails!!.basePlanId })
    }
}
