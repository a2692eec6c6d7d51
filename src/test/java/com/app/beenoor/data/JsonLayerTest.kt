/*
 * Checks how one Moshi instance, configured as the app's is, maps the network models to and from
 * JSON and how it rounds amounts. Each test parses or writes a literal, then asserts on the
 * resulting fields. A change to a model's JSON names, its defaults or the adapter's rounding
 * breaks a test here.
 */
package com.app.beenoor.data

import com.app.beenoor.data.network.adapters.BigDecimalAdapter
import com.app.beenoor.data.network.models.DashboardResponse
import com.app.beenoor.data.network.models.LoginRequest
import com.app.beenoor.data.network.models.LoginResponse
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The JSON layer as ApplicationComponentImpl builds it: Moshi with BigDecimalAdapter. */
class JsonLayerTest {
    /**
     * Moshi has no built-in BigDecimal adapter, so every amount field in these models depends on
     * this one.
     */
    private val moshi: Moshi = Moshi.Builder().add(BigDecimalAdapter()).build()

    @Test fun readsLoginResponse() {
        // The unknown key extra must be skipped. Token and user are nested under data in the JSON,
        // yet the test reads them straight off the response.
        val json = """{"success":true,"message":"ok","extra":1,"data":{"token":"t1","token_type":"Bearer",
            "is_first_login":true,"user":{"id":"7","name":"Demo","referral_code":"DEMO1"}}}"""
        val r = moshi.adapter(LoginResponse::class.java).fromJson(json)!!
        assertTrue(r.success)
        assertEquals("t1", r.token)
        assertTrue(r.isFirstLogin)
        assertEquals("DEMO1", r.user!!.referralCode)
        // login_bonus_awarded is absent from the JSON, so this pins the field's default to false.
        assertFalse(r.user!!.loginBonusAwarded)
    }

    @Test fun readsDashboardWithAmountsAndDefaults() {
        // total arrives as a string, main as a number and profit as null. currency_symbol and
        // colony are missing, so their defaults are checked.
        val json = """{"success":true,"data":{"wallets":{"total":"10.5","main":3,"profit":null},
            "notifications_count":4,"recent_transactions":[{"id":"1","amount":"1.005","is_credit":true}]}}"""
        val d = moshi.adapter(DashboardResponse::class.java).fromJson(json)!!.data
        // assertEquals uses BigDecimal.equals, which compares scale as well as value, so 10.50
        // passes where 10.5 would fail.
        assertEquals(BigDecimal("10.50"), d.wallets.total)
        assertEquals(BigDecimal("3.00"), d.wallets.main)
        assertEquals(BigDecimal("0.00"), d.wallets.profit)
        assertEquals("Rs.", d.wallets.currencySymbol)
        assertEquals(4, d.notificationsCount)
        // 1.005 becomes 1.00 under half-even, because the kept digit 0 is even.
        assertEquals(BigDecimal("1.00"), d.recentTransactions.single().amount)
        // a missing section reads as an empty one
        assertEquals(0, d.colony.count)
    }

    /**
     * With no data key at all, data is still an object filled with defaults rather than null.
     */
    @Test fun emptyDataReadsAsDefaults() {
        val d = moshi.adapter(DashboardResponse::class.java).fromJson("""{"success":false}""")!!
        assertFalse(d.success)
        assertEquals(0, d.data.notificationsCount)
    }

    @Test fun writesLoginRequestWithSnakeCaseKeys() {
        // platform is never passed, yet the JSON must contain "android". Keys are matched as
        // substrings, so field order does not matter.
        val req = LoginRequest("demo@beenoor.test", "pw", "uuid-1", "Pixel", deviceModel = "P7",
            osVersion = "15", appVersion = "1.0")
        val json = moshi.adapter(LoginRequest::class.java).toJson(req)
        assertTrue(json, json.contains("\"device_uuid\":\"uuid-1\""))
        assertTrue(json, json.contains("\"platform\":\"android\""))
        assertTrue(json, json.contains("\"app_version\":\"1.0\""))
    }

    @Test fun bigDecimalRules() {
        val a = moshi.adapter(BigDecimal::class.java)
        // half-even on the way in
        assertEquals(BigDecimal("1.02"), a.fromJson("\"1.015\""))
        assertEquals(BigDecimal("2.50"), a.fromJson("2.5"))
        // null, invalid text and other tokens become 0.00
        assertEquals(BigDecimal("0.00"), a.fromJson("null"))
        assertEquals(BigDecimal("0.00"), a.fromJson("\"abc\""))
        assertEquals(BigDecimal("0.00"), a.fromJson("[1]"))
        // truncated, as a string, on the way out
        assertEquals("\"1.99\"", a.toJson(BigDecimal("1.999")))
        assertEquals("\"-1.99\"", a.toJson(BigDecimal("-1.999")))
    }
}
