/*
 * Connects a Flutter method channel to ThinkingAnalyticsSDK instances, each registered under a key
 * the caller picks. Calls arrive on a background task queue and are wrapped in SingleReply, so
 * only the first reply is sent. They are then dispatched by method name, and any thrown exception
 * becomes an internal_error reply. "register" must come first: it builds an SDK instance and
 * replays the stored distinct id and account state onto it, so later trackers match earlier
 * identity calls. Identity and user-profile calls fan out to every registered SDK; the other calls
 * look up one registration by key. Detaching from the engine clears every registration and all
 * identity state.
 */
package com.jalravia.flutter

import android.content.Context
import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * One instance is both the plugin and the channel handler; the handler is installed on attach and
 * removed on detach.
 */
class FlutterTrackerPlugin: FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * UNSET means neither login nor logout has succeeded yet, so register replays nothing;
     * LOGGED_OUT makes register call logout on the new SDK.
     */
    enum class AccountState {
        UNSET,
        LOGGED_IN,
        LOGGED_OUT,
    }

    /**
     * appId and serverUrl are kept so a repeated register can be compared; superProperties is a
     * local mirror of the SDK's super properties, guarded by synchronizing on the registration
     * object itself.
     */
    data class TrackerRegistration(
        val appId: String,
        val serverUrl: String,
        val sdk: ThinkingAnalyticsSDK,
        val superProperties: MutableMap<String, Any?>,
    )

    // Channel lifetime tracks the attached engine binding only.
    private var channel: MethodChannel? = null
    /**
     * Null while detached, in which case register replies internal_error.
     */
    private var context: Context? = null

    // Identity state is replayed onto trackers registered later and is cleared
    // when the engine detaches.
    private val registrations = ConcurrentHashMap<String, TrackerRegistration>()
    /**
     * Holds the last id that identify applied to all trackers; register replays it onto each new
     * SDK.
     */
    private var distinctId: String? = null
    private var accountState = AccountState.UNSET
    /**
     * Non-null only while accountState is LOGGED_IN; logout resets it to null.
     */
    private var accountId: String? = null

    /**
     * The background task queue means handler calls run off the platform main thread; the same
     * context is later passed to every TDConfig.
     */
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(
            binding.binaryMessenger,
            "dev.tracker/method",
            StandardMethodCodec.INSTANCE,
            binding.binaryMessenger.makeBackgroundTaskQueue(),
        ).also { it.setMethodCallHandler(this) }
    }

    /**
     * The handler is removed first so no further calls are dispatched, then all state is reset;
     * the next attach starts with no trackers and no identity to replay.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
        context = null
        registrations.clear()
        distinctId = null
        accountState = AccountState.UNSET
        accountId = null
    }

    /**
     * Because replies go through SingleReply, if a branch has already replied and then throws, the
     * error sent here is dropped; catching Throwable also turns Errors into internal_error.
     */
    override fun onMethodCall(call: MethodCall, rawResult: MethodChannel.Result) {
        val result = SingleReply(rawResult)
        try {
            handleMethodCall(call, result)
        } catch (exception: Throwable) {
            result.error(
                "internal_error",
                exception.message ?: exception.toString(),
                null,
            )
        }
    }

    /**
     * Every branch either replies once or returns right after a helper has already sent an error
     * reply.
     */
    private fun handleMethodCall(call: MethodCall, result: SingleReply) {
        when (call.method) {
            "register" -> {
                // requireKey has already replied on failure, so this only returns.
                val key = requireKey(call, result) ?: return
                val appId = call.argument<String>("appId")
                val serverUrl = call.argument<String>("serverUrl")
                // Empty strings are rejected as well as missing values.
                if (appId.isNullOrEmpty() || serverUrl.isNullOrEmpty()) {
                    result.error(
                        "invalid_argument",
                        "appId and serverUrl must be non-empty strings.",
                        null,
                    )
                    return
                }
                val applicationContext = context
                if (applicationContext == null) {
                    result.error(
                        "internal_error",
                        "Plugin is not attached to an engine.",
                        null,
                    )
                    return
                }

                // A true debug flag switches SDK-wide logging on, but false or absent never
                // switches it off.
                if (call.argument<Boolean>("debug") == true) {
                    ThinkingAnalyticsSDK.enableTrackLog(true)
                }
                // Repeating register with the same key succeeds without change when appId and
                // serverUrl match; any difference gives already_registered and keeps the first
                // registration.
                val existing = registrations[key]
                if (existing != null) {
                    if (existing.appId == appId && existing.serverUrl == serverUrl) {
                        result.success(null)
                    } else {
                        result.error(
                            "already_registered",
                            "A tracker is already registered for key \"$key\" with a different appId or serverUrl.",
                            null,
                        )
                    }
                    return
                }

                // Each registration gets its own SDK instance, named after a hash
                // of its key, appId and serverUrl.
                val instanceName = "flutter_tracker_${sha256Hex(
                    "${key.length}:$key${appId.length}:$appId${serverUrl.length}:$serverUrl",
                )}"
                // The name built above length-prefixes each field, so key "ab" with appId "c"
                // hashes "2:ab1:c…" while key "a" with appId "bc" hashes "1:a2:bc…"; the two
                // inputs never collide as strings.
                val sdk = ThinkingAnalyticsSDK.sharedInstance(
                    TDConfig.getInstance(applicationContext, appId, serverUrl, instanceName),
                )

                // Identity is replayed before the registration is stored; a LOGGED_IN state with a
                // null accountId replays nothing.
                distinctId?.let(sdk::identify)
                when (accountState) {
                    AccountState.UNSET -> Unit
                    AccountState.LOGGED_IN -> accountId?.let(sdk::login)
                    AccountState.LOGGED_OUT -> sdk.logout()
                }

                // The mirror is seeded from whatever super properties the SDK already reports,
                // converted back from JSON; a null JSONObject gives an empty map.
                val initialSuperProperties = HashMap(jsonToMap(sdk.getSuperProperties()))
                // The registration is stored only after identity replay and seeding, so lookups by
                // key see a tracker that is already set up.
                registrations[key] = TrackerRegistration(
                    appId = appId,
                    serverUrl = serverUrl,
                    sdk = sdk,
                    superProperties = initialSuperProperties,
                )
                result.success(null)
            }

            "isRegistered" -> {
                val key = requireKey(call, result) ?: return
                // Only the key's presence is checked, not its appId or serverUrl.
                result.success(registrations.containsKey(key))
            }

            "registeredKeys" -> result.success(ArrayList(registrations.keys))

            "identify" -> {
                val nextDistinctId = call.argument<String>("distinctId")
                if (nextDistinctId.isNullOrEmpty()) {
                    result.error(
                        "invalid_argument",
                        "distinctId must be a non-empty string.",
                        null,
                    )
                    return
                }
                // With no trackers, the call fails and distinctId is not stored, so identify
                // before any register is never replayed later.
                val targets = registrations.values.map { it.sdk }
                if (targets.isEmpty()) {
                    result.error(
                        "no_trackers",
                        "No tracker is registered; register one before identity calls.",
                        null,
                    )
                    return
                }
                targets.forEach { it.identify(nextDistinctId) }
                // Stored only after every target accepted the id; an exception from any target
                // skips this and reaches the catch in onMethodCall.
                distinctId = nextDistinctId
                result.success(null)
            }

            "getDistinctId" -> {
                val registration = findRegistration(call, result) ?: return
                // The value is read from this tracker's SDK, not from the cached distinctId.
                result.success(registration.sdk.getDistinctId())
            }

            "login" -> {
                val nextAccountId = call.argument<String>("accountId")
                if (nextAccountId.isNullOrEmpty()) {
                    result.error(
                        "invalid_argument",
                        "accountId must be a non-empty string.",
                        null,
                    )
                    return
                }
                // As with identify, a login before any register is rejected and not remembered for
                // replay.
                val targets = registrations.values.map { it.sdk }
                if (targets.isEmpty()) {
                    result.error(
                        "no_trackers",
                        "No tracker is registered; register one before identity calls.",
                        null,
                    )
                    return
                }
                targets.forEach { it.login(nextAccountId) }
                // The state is saved after all targets logged in, so trackers registered later
                // receive the same accountId.
                accountState = AccountState.LOGGED_IN
                accountId = nextAccountId
                result.success(null)
            }

            "logout" -> {
                val targets = registrations.values.map { it.sdk }
                if (targets.isEmpty()) {
                    result.error(
                        "no_trackers",
                        "No tracker is registered; register one before identity calls.",
                        null,
                    )
                    return
                }
                // After this, register calls logout on each new SDK instead of replaying an
                // account id.
                targets.forEach { it.logout() }
                accountState = AccountState.LOGGED_OUT
                accountId = null
                result.success(null)
            }

            "setSuperProperties" -> {
                // This merges rather than replaces: with a cache of {a:1} and properties of {b:2},
                // the cache becomes {a:1, b:2}; an empty map is accepted and changes nothing.
                val registration = findRegistration(call, result) ?: return
                @Suppress("UNCHECKED_CAST")
                val properties = call.argument<Map<String, Any?>>("properties")
                if (properties == null) {
                    result.error(
                        "invalid_argument",
                        "properties is required.",
                        null,
                    )
                    return
                }

                // The cached copy is restored if the SDK call fails so both stay in step.
                val originalSuperProperties = synchronized(registration) {
                    // The snapshot is taken inside the lock, before the mutation, so the rollback
                    // below restores exactly the pre-call contents.
                    val snapshot = HashMap(registration.superProperties)
                    registration.superProperties.putAll(properties)
                    snapshot
                }
                try {
                    // mapToJson runs inside the try, so a conversion failure also rolls the cache
                    // back.
                    registration.sdk.setSuperProperties(mapToJson(properties))
                } catch (throwable: Throwable) {
                    synchronized(registration) {
                        registration.superProperties.clear()
                        registration.superProperties.putAll(originalSuperProperties)
                    }
                    // Rethrowing lets onMethodCall report internal_error after the cache is
                    // restored.
                    throw throwable
                }
                result.success(null)
            }

            "getSuperProperties" -> {
                val registration = findRegistration(call, result) ?: return
                val properties = synchronized(registration) {
                    // The caller gets a copy, never the live mirror, taken under the same lock
                    // that writers use.
                    HashMap(registration.superProperties)
                }
                result.success(properties)
            }

            "unsetSuperProperty" -> {
                val registration = findRegistration(call, result) ?: return
                val propertyName = call.argument<String>("propertyName")
                if (propertyName.isNullOrEmpty()) {
                    result.error(
                        "invalid_argument",
                        "propertyName must be a non-empty string.",
                        null,
                    )
                    return
                }
                val originalSuperProperties = synchronized(registration) {
                    val snapshot = HashMap(registration.superProperties)
                    // Removing a name that is absent leaves the cache unchanged, but the SDK is
                    // still called.
                    registration.superProperties.remove(propertyName)
                    snapshot
                }
                try {
                    registration.sdk.unsetSuperProperty(propertyName)
                } catch (throwable: Throwable) {
                    synchronized(registration) {
                        registration.superProperties.clear()
                        registration.superProperties.putAll(originalSuperProperties)
                    }
                    throw throwable
                }
                result.success(null)
            }

            "clearSuperProperties" -> {
                val registration = findRegistration(call, result) ?: return
                val originalSuperProperties = synchronized(registration) {
                    val snapshot = HashMap(registration.superProperties)
                    // The cache is emptied before the SDK call, and the snapshot is the rollback
                    // source.
                    registration.superProperties.clear()
                    snapshot
                }
                try {
                    registration.sdk.clearSuperProperties()
                } catch (throwable: Throwable) {
                    synchronized(registration) {
                        // The restore puts the snapshot back on top of whatever the cache holds
                        // now, without clearing it first.
                        registration.superProperties.putAll(originalSuperProperties)
                    }
                    throw throwable
                }
                result.success(null)
            }

            "enableAutoTrack" -> {
                val registration = findRegistration(call, result) ?: return
                // Always enables the same three event types (install, start, end); the call takes
                // no options.
                registration.sdk.enableAutoTrack(
                    listOf(
                        ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL,
                        ThinkingAnalyticsSDK.AutoTrackEventType.APP_START,
                        ThinkingAnalyticsSDK.AutoTrackEventType.APP_END,
                    ),
                )
                result.success(null)
            }

            "timeEvent" -> {
                val registration = findRegistration(call, result) ?: return
                val eventName = call.argument<String>("eventName")
                if (eventName.isNullOrEmpty()) {
                    result.error(
                        "invalid_argument",
                        "eventName must be a non-empty string.",
                        null,
                    )
                    return
                }
                // The timer is started only on this key's SDK.
                registration.sdk.timeEvent(eventName)
                result.success(null)
            }

            "track" -> {
                val registration = findRegistration(call, result) ?: return
                val eventName = call.argument<String>("eventName")
                if (eventName.isNullOrEmpty()) {
                    result.error(
                        "invalid_argument",
                        "eventName must be a non-empty string.",
                        null,
                    )
                    return
                }

                @Suppress("UNCHECKED_CAST")
                val properties = call.argument<Map<String, Any?>>("properties")?.let(::mapToJson)
                val timestampMillis = call.argument<Number>("timestampMillis")

                // Without a timestamp, the SDK assigns the event time itself.
                if (timestampMillis == null) {
                    registration.sdk.track(eventName, properties)
                    result.success(null)
                    return
                }

                val timeZoneId = call.argument<String>("timeZone")
                // A missing id uses the device default, and a given id must appear exactly in
                // getAvailableIDs; this matters because TimeZone.getTimeZone silently falls back
                // to GMT for unknown ids, so "Mars/Base" here gives unknown_time_zone instead of
                // GMT.
                val timeZone = if (timeZoneId == null) {
                    TimeZone.getDefault()
                } else if (timeZoneId in TimeZone.getAvailableIDs()) {
                    TimeZone.getTimeZone(timeZoneId)
                } else {
                    null
                }
                if (timeZone == null) {
                    result.error(
                        "unknown_time_zone",
                        "Unknown time zone identifier \"$timeZoneId\".",
                        null,
                    )
                    return
                }
                registration.sdk.track(
                    eventName,
                    properties,
                    Date(timestampMillis.toLong()),
                    timeZone,
                )
                result.success(null)
            }

            "flush" -> {
                val registration = findRegistration(call, result) ?: return
                // Flushes only the tracker for this key.
                registration.sdk.flush()
                result.success(null)
            }

            "setLogEnabled" -> {
                val enabled = call.argument<Boolean>("enabled")
                if (enabled == null) {
                    result.error(
                        "invalid_argument",
                        "enabled is required.",
                        null,
                    )
                    return
                }
                // Logging is switched for the whole SDK, not per registration.
                ThinkingAnalyticsSDK.enableTrackLog(enabled)
                result.success(null)
            }

            "enableTracking" -> {
                val registration = findRegistration(call, result) ?: return
                val enabled = call.argument<Boolean>("enabled")
                if (enabled == null) {
                    result.error(
                        "invalid_argument",
                        "enabled is required.",
                        null,
                    )
                    return
                }
                // Applies to this registration's SDK only, unlike setLogEnabled.
                registration.sdk.enableTracking(enabled)
                result.success(null)
            }

            "userSet" -> {
                // User-profile calls fan out to every tracker; no key argument is read.
                val properties = requireProperties(call, result) ?: return
                val targets = registrations.values.map { it.sdk }
                if (targets.isEmpty()) {
                    result.error(
                        "no_trackers",
                        "No tracker is registered; register one before identity calls.",
                        null,
                    )
                    return
                }
                targets.forEach { it.user_set(properties) }
                result.success(null)
            }

            "userSetOnce" -> {
                // Same fan-out and validation as userSet, but calling user_setOnce on each SDK.
                val properties = requireProperties(call, result) ?: return
                val targets = registrations.values.map { it.sdk }
                if (targets.isEmpty()) {
                    result.error(
                        "no_trackers",
                        "No tracker is registered; register one before identity calls.",
                        null,
                    )
                    return
                }
                targets.forEach { it.user_setOnce(properties) }
                result.success(null)
            }

            "userUnset" -> {
                // The name is validated before the tracker check, so a bad name gives
                // invalid_argument even with no trackers.
                val propertyName = call.argument<String>("propertyName")
                if (propertyName.isNullOrEmpty()) {
                    result.error(
                        "invalid_argument",
                        "propertyName must be a non-empty string.",
                        null,
                    )
                    return
                }
                val targets = registrations.values.map { it.sdk }
                if (targets.isEmpty()) {
                    result.error(
                        "no_trackers",
                        "No tracker is registered; register one before identity calls.",
                        null,
                    )
                    return
                }
                targets.forEach { it.user_unset(propertyName) }
                result.success(null)
            }

            "userAdd" -> {
                // Same fan-out as userSet; the numeric meaning of the values is left to the SDK.
                val properties = requireProperties(call, result) ?: return
                val targets = registrations.values.map { it.sdk }
                if (targets.isEmpty()) {
                    result.error(
                        "no_trackers",
                        "No tracker is registered; register one before identity calls.",
                        null,
                    )
                    return
                }
                targets.forEach { it.user_add(properties) }
                result.success(null)
            }

            "sdkVersion" -> result.success("3.0.0.1")

            else -> result.notImplemented()
        }
    }

    /**
     * Returns null after replying invalid_argument for a bad key or not_registered for an unknown
     * one, so callers only need to return.
     */
    private fun findRegistration(
        call: MethodCall,
        result: SingleReply,
    ): TrackerRegistration? {
        val key = requireKey(call, result) ?: return null
        return registrations[key] ?: run {
            result.error(
                "not_registered",
                "No tracker is registered for key \"$key\".",
                null,
            )
            null
        }
    }

    private fun requireKey(
        call: MethodCall,
        result: SingleReply,
    ): String? {
        // A missing key and an empty key both fail the same way.
        val key = call.argument<String>("key")
        if (key.isNullOrEmpty()) {
            result.error(
                "invalid_argument",
                "key must be a non-empty string.",
                null,
            )
            return null
        }
        return key
    }

    /**
     * Unlike setSuperProperties, an empty map is rejected here, and a valid map comes back already
     * converted to JSON.
     */
    private fun requireProperties(
        call: MethodCall,
        result: SingleReply,
    ): JSONObject? {
        @Suppress("UNCHECKED_CAST")
        val properties = call.argument<Map<String, Any?>>("properties")
        if (properties.isNullOrEmpty()) {
            result.error(
                "invalid_argument",
                "properties must be a non-empty map.",
                null,
            )
            return null
        }
        return mapToJson(properties)
    }

    /**
     * Keys are stringified with toString, so a map key 1 becomes "1"; values are converted
     * recursively.
     */
    private fun mapToJson(properties: Map<*, *>): JSONObject {
        val json = JSONObject()
        properties.forEach { entry ->
            json.put(entry.key.toString(), toJsonValue(entry.value))
        }
        return json
    }

    /**
     * Null becomes JSONObject.NULL because putting a plain null into a JSONObject removes the key;
     * strings, numbers, booleans and other values pass through unchanged.
     */
    private fun toJsonValue(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> mapToJson(value)
        is List<*> -> JSONArray().also { array ->
            value.forEach { item -> array.put(toJsonValue(item)) }
        }
        else -> value
    }

    /**
     * This is the inverse of mapToJson: JSONObject.NULL becomes null, and nested objects and
     * arrays become maps and lists.
     */
    private fun jsonToMap(json: JSONObject?): Map<String, Any?> {
        if (json == null) return emptyMap()
        val map = HashMap<String, Any?>(json.length())
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = unwrapJsonValue(json.opt(key))
        }
        return map
    }

    private fun unwrapJsonValue(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> jsonToMap(value)
        is JSONArray -> (0 until value.length()).map { index ->
            unwrapJsonValue(value.opt(index))
        }
        else -> value
    }

    /**
     * Adding 0x100 forces three hex digits and substring(1) drops the first, so each byte gives
     * exactly two: 0x0A gives 266, "10a", "0a"; byte -1 gives 255+256=511, "1ff", "ff". The result
     * is 64 characters.
     */
    private fun sha256Hex(value: String): String = MessageDigest.getInstance("SHA-256").digest(
        value.toByteArray(StandardCharsets.UTF_8),
    ).joinToString("") { byte ->
        ((byte.toInt() and 0xFF) + 0x100).toString(16).substring(1)
    }

    // Forwards only the first reply to the delegate.
    class SingleReply(private val delegate: MethodChannel.Result) : MethodChannel.Result {
        /**
         * Once set, every later success, error or notImplemented is silently dropped.
         */
        private var replied = false

        override fun success(result: Any?) {
            if (replied) return
            replied = true
            delegate.success(result)
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            if (replied) return
            replied = true
            delegate.error(errorCode, errorMessage, errorDetails)
        }

        override fun notImplemented() {
            if (replied) return
            replied = true
            delegate.notImplemented()
        }
    }
}
