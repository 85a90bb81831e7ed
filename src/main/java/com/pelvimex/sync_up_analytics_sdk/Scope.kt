/*
 * Defines a fixed catalogue of analytics events as nested singletons and classes, grouped into
 * three levels: scope, category and event. Each event carries a string-to-string property map
 * built from its constructor arguments, and optional arguments that are null are left out. Its
 * name is built by chaining toString through the category and the scope, joined with hyphens.
 * Events with a fixed meaning are objects, while events that carry data are classes constructed
 * for each occurrence. The App and App2 scopes both use the scope string "app", so their event
 * names share the same prefix.
 */
package com.pelvimex.sync_up_analytics_sdk

/**
 * Scope is open, and each subclass is a nested object; str becomes the first segment of every
 * event name below that scope.
 */
open class Scope(private val str: String) {
    /**
     * What the tracker sends: every event, whatever its scope and category. Its toString is the
     * event name.
     */
    abstract class Event2(val properties: Map<String, String>)

    /**
     * The bound C: Category<in S> ties an event's category to its scope type S, so an
     * Event<Platform, ...> cannot take an App category. properties defaults to an empty map and is
     * passed unchanged to Event2.
     */
    open class Event<S: Scope, C: Category<in S>> (val category: C, val str: String, properties: Map<String, String> = mapOf()): Event2(properties) {
        /**
         * For example, Scope.App.Navigate.NavigateEnter builds "app", then "app-navigate", then
         * "app-navigate-enter"; the override is final, so subclasses cannot change how the name is
         * built.
         */
        final override fun toString() = "$category-$str"
    }
    open class Category<S: Scope>(val scope: S, val str: String) {
        final override fun toString() = "$scope-$str"
    }

    final override fun toString() = str



    object App: Scope("app") {
        object Application: Category<App>(this, "application") {
            object Enter: Event<App, Application>(Application, "enter")
            object Exit: Event<App, Application>(Application, "exit")
            /**
             * This is a var on a singleton object, so every caller reads and writes the same
             * single value; nothing in this file assigns it.
             */
            var currentPageName: String? = null
        }
        object Navigate: Category<App>(this, "navigate") {
            /**
             * The name argument is always sent under "pageName", while hardwareId and id become
             * entries only when non-null; with name "home" and both others null, properties is
             * {pageName=home}.
             */
            class NavigateEnter(name: String, hardwareId: String?, id: String?): Event<App, Navigate>(Navigate, "enter",
                listOf(
                "pageName" to name,
                hardwareId?.let { "hardwareId" to it },
                id?.let { "id" to it },
                // Add any further key-value-pairs here ...
            ).filterNotNull().toMap())
        }
        object Item: Category<App>(this, "item") {
            /**
             * toMap keeps the last value for a repeated key, and additionalProperties is appended
             * with +, so an extra "id" entry there replaces the id argument.
             */
            class ItemClick(id: String,
                            type: String,
                            pageName: String,
                            tag: String? = null,
                            hardwareId: String? = null,
                            additionalProperties: Map<String, String> = mapOf()
                            ): Event<App, Item>(Item, "click",
                                                    listOf(
                                    "id" to id,
                                    "type" to type,
                                    "pageName" to pageName,
                                    hardwareId?.let { "hardwareId" to it },
                                    tag?.let { "tag" to it },
                                    // Add any further key-value-pairs here ...
                                ).filterNotNull().toMap() + additionalProperties
                                                )
        }
        object Toggle: Category<App>(this, "toggle") {
            /**
             * The thingID argument is sent under the key "thingId"; ToggleOn and ToggleOff build
             * identical maps and differ only in the event name ending "on" or "off".
             */
            class ToggleOn(
                id: String,
                pageName: String,
                hardwareId: String? = null,
                entityId: String? = null,
                thingID: String? = null,
                // Add any further properties here ...
            ): Event<App, Toggle>(Toggle, "on",
                                                    listOf(
                                    "id" to id,
                                    "pageName" to pageName,
                                    hardwareId?.let { "hardwareId" to it },
                                    entityId?.let { "entityId" to it },
                                    thingID?.let { "thingId" to it },
                                    // Add any further key-value-pairs here ...
                                ).filterNotNull().toMap()
                                                )
            class ToggleOff(
                id: String,
                pageName: String,
                hardwareId: String? = null,
                entityId: String? = null,
                thingID: String? = null,
                // Add any further properties here ...
            ): Event<App, Toggle>(Toggle, "off",
                                                    listOf(
                                    "id" to id,
                                    "pageName" to pageName,
                                    hardwareId?.let { "hardwareId" to it },
                                    entityId?.let { "entityId" to it },
                                    thingID?.let { "thingId" to it },
                                    // Add any further key-value-pairs here ...
                                ).filterNotNull().toMap()
                                               )
        }
        /**
         * Permission is a plain namespace rather than a Category, so it has no event name and
         * holds only the Result enum.
         */
        object Permission {
            enum class Result {
                Accept,
                Deny
            }
        }
    }

    /**
     * The app scope as the tracker and the screens report it: the page and the account around
     * each event are properties of their own.
     */
    object App2: Scope("app") {
        /**
         * The constructor is private and the companion holds the single instance, so every
         * Application2 event shares one category object named "app-application".
         */
        class Application2 private constructor(): Category<App2>(App2, "application") {
            /**
             * One value for the whole process, read by every tracker and sent as "tmoId".
             */
            var currentPageName: String? = null

            /**
             * This event is named "app-application-enter", the same string as
             * Scope.App.Application.Enter, because both scopes print "app".
             */
            object Enter: Event<App2, Application2>(instance, "enter")
            object Exit: Event<App2, Application2>(instance, "exit")

            companion object {
                @JvmStatic
                val instance = Application2()
            }
        }
        object Navigate: Category<App2>(this, "navigate") {
            /**
             * targetSystem is always sent, while hardwareId and accountTypeChosen become entries
             * only when they are non-null.
             */
            class NavigateEnter(targetSystem: String, hardwareId: String? = null, accountTypeChosen: String? = null): Event<App2, Navigate>(Navigate, "enter",
                listOf(
                "targetSystem" to targetSystem,
                hardwareId?.let { "hardwareId" to it },
                accountTypeChosen?.let { "accountTypeChosen" to it },
            ).filterNotNull().toMap())
        }
        object Item: Category<App2>(this, "item") {
            /**
             * additionalProperties is added last, so any key it shares with the fixed ones replaces
             * that value.
             */
            class ItemClick(itemId: String,
                            itemType: String? = null,
                            pageName: String,
                            itemName: String? = null,
                            hardwareId: String? = null,
                            accountTypeChosen: String? = null,
                            currentScreen: String? = null,
                            sessionId: String? = null,
                            pageCategory: String? = null,
                            additionalProperties: Map<String, String> = mapOf()
                            ): Event<App2, Item>(Item, "click",
                                                    listOf(
                                    "itemId" to itemId,
                                    itemType?.let { "itemType" to it },
                                    "pageName" to pageName,
                                    itemName?.let { "itemName" to it },
                                    hardwareId?.let { "hardwareId" to it },
                                    accountTypeChosen?.let { "accountTypeChosen" to it },
                                    currentScreen?.let { "currentScreen" to it },
                                    sessionId?.let { "sessionId" to it },
                                    pageCategory?.let { "pageCategory" to it },
                                ).filterNotNull().toMap() + additionalProperties
                                                )
        }
    }

    object Platform: Scope("platform") {
        object Http: Category<Platform>(this, "http") {
            data class Info(val id: String, val method: String, val path: String) {
                /**
                 * Entries are listed in order and nulls are dropped before toMap, where a later
                 * pair with the same key replaces an earlier one. With error message "timeout" and
                 * errorResponseError "bad_request", the "error" entry ends as "bad_request".
                 * "responseId" repeats the Info id and appears only when errorResponseError is
                 * non-null. A status of 404 becomes "404", and error codes [400, 401] become "400,
                 * 401".
                 */
                fun toNotNullMap(
                    error: Throwable? = null,
                    function: String?,
                    hardwareId: String?,
                    errorResponseError: String? = null,
                    errorResponseStatus: Int? = null,
                    errorResponseMessage: String? = null,
                    errorResponseErrorCodes: List<Int>? = null,
                    errorResponseException: String? = null
                ) = listOf(
                    "id" to id,
                    "method" to method,
                    "path" to path,
                    error?.message?.let { "error" to it },
                    errorResponseError?.let { "error" to it },
                    errorResponseError?.let { "responseId" to id },
                    errorResponseStatus?.let { "responseCode" to "$it" },
                    errorResponseMessage?.let { "message" to it },
                    errorResponseErrorCodes?.let { "errorCodes" to it.joinToString() },
                    errorResponseException?.let { "exception" to it },
                    function?.let { "function" to it },
                    hardwareId?.let { "hardwareId" to it },
                    // Add any further key-value-pairs here ...
                ).filterNotNull().toMap()
            }

            /**
             * The category argument is the enclosing Http object, as the type parameter requires.
             * Start and succeed events send only id, method, path and whichever of function and
             * hardwareId are non-null.
             */
            class HttpStart(
                info: Info,
                function: String?,
                hardwareId: String?
            ): Event<Platform, Http>(this, "start", info.toNotNullMap(function = function, hardwareId = hardwareId))

            class HttpSucceed(info: Info, function: String?, hardwareId: String?): Event<Platform, Http>(this, "succeed", info.toNotNullMap(function = function, hardwareId = hardwareId))
            /**
             * All arguments are passed positionally, so their order here must match the parameter
             * order of toNotNullMap.
             */
            class HttpFail(info: Info, error: Throwable?, function: String?,
                           hardwareId: String?,
                           errorResponseError: String?,
                           errorResponseStatus: Int?,
                           errorResponseMessage: String?,
                           errorResponseErrorCodes: List<Int>?,
                           errorResponseException: String?
            ): Event<Platform, Http>(this, "fail", info.toNotNullMap(error,function,hardwareId,errorResponseError,errorResponseStatus,errorResponseMessage,errorResponseErrorCodes,errorResponseException) )
        }
    }

    object Asdk: Scope("asdk") {
        object Authentication: Category<Asdk>(this, "authentication") {
            /**
             * id and function are both required, so the start and succeed maps always hold exactly
             * these two keys.
             */
            class AuthenticationStart(id: String, function: String): Event<Asdk, Authentication>(this, "start", mapOf("id" to id , "function" to function ))
            class AuthenticationSucceed(id: String, function: String): Event<Asdk, Authentication>(this, "succeed", mapOf("id" to id, "function" to function ))
            /**
             * An error whose message is null is sent as "Error", so this map always holds all
             * three keys.
             */
            class AuthenticationFail(id: String, function: String, error: Throwable): Event<Asdk, Authentication>(this, "fail", mapOf("id" to id, "function" to function, "error" to "${error.message ?: "Error"}" ))
        }
    }
}
