/*
 * Converts AppConfigData to and from JSON with Moshi, using a delegate adapter for each field type
 * that is looked up once when the adapter is built. fromJson walks the object key by key, matches
 * each key against a fixed name list, and keeps each decoded value in a nullable local. Once the
 * object ends, it builds the data class and puts a default in place of every key that was absent.
 * Non-nullable fields reject an explicit JSON null with an exception, while an omitted key
 * silently takes its default.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfigDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppConfigData>() {
    /**
     * selectName returns the position of the matched name in this list, so the when branches 0 to
     * 11 in fromJson depend on this exact order; an unmatched name yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "app_name",
            "logo",
            "theme",
            "support_url",
            "support_email",
            "support_phone",
            "dashboard_images",
            "registration_enabled",
            "security_warnings",
            "community",
            "apk",
            "enability",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "appName",
        )

    /**
     * This lookup is the same as stringAdapter's. Nullability is enforced only by the `?: throw`
     * at the call sites in fromJson, so logo, supportUrl, supportEmail and supportPhone keep a
     * JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "logo",
        )

    private val appThemeAdapter: JsonAdapter<AppTheme> =
        moshi.adapter(
            AppTheme::class.java,
            emptySet(),
            "theme",
        )

    private val mapOfStringDashboardImageAdapter: JsonAdapter<Map<String, DashboardImage>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                DashboardImage::class.java,
            ),
            emptySet(),
            "dashboardImages",
        )

    /**
     * Uses the primitive boolean class because registrationEnabled is a plain Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "registrationEnabled",
        )

    private val mapOfStringSecurityWarningAdapter: JsonAdapter<Map<String, SecurityWarning>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                SecurityWarning::class.java,
            ),
            emptySet(),
            "securityWarnings",
        )

    /**
     * The map value uses java.lang.Boolean because Boolean::class.java is the primitive class in
     * Kotlin, and a type argument must be a boxed object type.
     */
    private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, java.lang.Boolean::class.java),
            emptySet(),
            "enability",
        )

    private val communityConfigAdapter: JsonAdapter<CommunityConfig> =
        moshi.adapter(
            CommunityConfig::class.java,
            emptySet(),
            "community",
        )

    private val nullableApkReleaseAdapter: JsonAdapter<ApkRelease?> =
        moshi.adapter(
            ApkRelease::class.java,
            emptySet(),
            "apk",
        )

    /**
     * Example: {"app_name":"X","extra":1} gives appName "X"; "extra" is skipped, and theme,
     * community and the three maps fall back to their defaults. If a key appears twice, the later
     * value wins because each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): AppConfigData {
        var appName: String? = null
        var logo: String? = null
        var theme: AppTheme? = null
        var supportUrl: String? = null
        var supportEmail: String? = null
        var supportPhone: String? = null
        var dashboardImages: Map<String, DashboardImage>? = null
        var registrationEnabled: Boolean? = null
        var securityWarnings: Map<String, SecurityWarning>? = null
        var community: CommunityConfig? = null
        var apk: ApkRelease? = null
        var enability: Map<String, Boolean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null here throws, while an omitted app_name becomes "" when the
                    // result is built.
                    appName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appName", "app_name", reader)
                }

                1 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    theme =
                        appThemeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("theme", "theme", reader)
                }

                3 -> {
                    supportUrl = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    supportEmail = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    supportPhone = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    dashboardImages =
                        mapOfStringDashboardImageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dashboardImages",
                                "dashboard_images",
                                reader,
                            )
                }

                7 -> {
                    registrationEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "registrationEnabled",
                                "registration_enabled",
                                reader,
                            )
                }

                8 -> {
                    securityWarnings =
                        mapOfStringSecurityWarningAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "securityWarnings",
                                "security_warnings",
                                reader,
                            )
                }

                9 -> {
                    community =
                        communityConfigAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("community", "community", reader)
                }

                // No null check is made, so an explicit null and an omitted key both leave apk
                // null.
                10 -> apk = nullableApkReleaseAdapter.fromJson(reader)

                // A JSON null for enability throws; only an absent key falls back to an empty map.
                11 -> enability = mapOfStringBooleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enability", "enability", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue to move past the whole pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks match the constructor defaults in AppConfigData, so an omitted key
        // yields the same value as the default. A default changed there needs the same change
        // here.
        return AppConfigData(
            appName = appName ?: "",
            logo = logo,
            theme = theme ?: AppTheme(),
            supportUrl = supportUrl,
            supportEmail = supportEmail,
            supportPhone = supportPhone,
            dashboardImages = dashboardImages ?: emptyMap(),
            registrationEnabled = registrationEnabled ?: false,
            securityWarnings = securityWarnings ?: emptyMap(),
            community = community ?: CommunityConfig(),
            apk = apk,
            enability = enability ?: emptyMap(),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppConfigData?,
    ) {
        // A null argument is rejected outright; a caller that needs to write null has to wrap this
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve keys are always written, in the same order as options. Nullable fields pass
        // null straight to their adapters.
        writer.beginObject()
        writer.name("app_name")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("theme")
        appThemeAdapter.toJson(writer, value_.theme)
        writer.name("support_url")
        nullableStringAdapter.toJson(writer, value_.supportUrl)
        writer.name("support_email")
        nullableStringAdapter.toJson(writer, value_.supportEmail)
        writer.name("support_phone")
        nullableStringAdapter.toJson(writer, value_.supportPhone)
        writer.name("dashboard_images")
        mapOfStringDashboardImageAdapter.toJson(writer, value_.dashboardImages)
        writer.name("registration_enabled")
        // registrationEnabled is non-null, so the primitive adapter always receives a real value
        // here.
        booleanAdapter.toJson(writer, value_.registrationEnabled)
        writer.name("security_warnings")
        mapOfStringSecurityWarningAdapter.toJson(writer, value_.securityWarnings)
        writer.name("community")
        communityConfigAdapter.toJson(writer, value_.community)
        writer.name("apk")
        nullableApkReleaseAdapter.toJson(writer, value_.apk)
        writer.name("enability")
        mapOfStringBooleanAdapter.toJson(writer, value_.enability)
        writer.endObject()
    }

    /**
     * This fixed label is what appears when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AppConfigData)"
}
