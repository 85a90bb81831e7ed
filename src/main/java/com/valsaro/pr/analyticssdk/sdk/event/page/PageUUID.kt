package com.valsaro.pr.analyticssdk.sdk.event.page

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The analytics SDK's ids of the moment: the current view and page, and by name the page, fetch, view and
 * transaction UUIDs the events refer to, with the start time of each tracked UUID.
 */
class PageUUID private constructor() {
    private var viewUUID: UUID = UUID.randomUUID()
    private var pageId: String? = null
    private var loginTransactionUUID: String? = null
    private val startTimes = ConcurrentHashMap<UUID, Long>()
    private val viewUUIDs = ConcurrentHashMap<String, UUID>()
    private val pageUUIDs = ConcurrentHashMap<String, UUID>()
    private val fetchUUIDs = ConcurrentHashMap<String, UUID>()
    private val transactionIds = ConcurrentHashMap<String, UUID>()
    private val pageTypes = ConcurrentHashMap<String, String>()

    fun newViewUUID() {
        viewUUID = UUID.randomUUID()
    }

    fun getViewUUID(): UUID = viewUUID

    fun getViewUUID(pageId: String?): UUID? = pageId?.let { viewUUIDs[it] }

    fun setViewUUID(uuid: UUID, pageId: String?) {
        if (pageId != null) viewUUIDs[pageId] = uuid
    }

    fun setPageId(pageId: String?) {
        this.pageId = pageId
    }

    /** The current page, given by its id or (for a web view) its URL. */
    fun setPageIdFromExist(pageId: String?) {
        this.pageId = pageId
    }

    fun setPageType(pageId: String?, pageType: String?) {
        if (pageId != null && pageType != null) pageTypes[pageId] = pageType
    }

    /** Starts the clock of [uuid]. */
    fun setTimeTracker(uuid: UUID?) {
        if (uuid != null) startTimes[uuid] = System.currentTimeMillis()
    }

    /** When the clock of [uuid] was started (epoch ms), or null. */
    fun getTime(uuid: UUID?): Long? = uuid?.let { startTimes[it] }

    fun setPageUUID(pageId: String?, uuid: UUID?) {
        if (pageId != null && uuid != null) pageUUIDs[pageId] = uuid
    }

    fun getPageUUID(pageId: String?): UUID? = pageId?.let { pageUUIDs[it] }

    fun clearPageUUID(pageId: String?) {
        if (pageId != null) pageUUIDs.remove(pageId)
    }

    fun setFetchUUID(name: String?, uuid: UUID) {
        if (name != null) fetchUUIDs[name] = uuid
    }

    fun getFetchUUID(name: String?): UUID? = name?.let { fetchUUIDs[it] }

    fun clearFetchUUID(pageId: String?) {
        if (pageId != null) fetchUUIDs.remove(pageId)
    }

    fun setTransactionId(name: String?, uuid: UUID) {
        if (name != null) transactionIds[name] = uuid
    }

    fun getTransactionId(name: String?): UUID? = name?.let { transactionIds[it] }

    fun setLoginTransactionUUID(uuid: String) {
        loginTransactionUUID = uuid
    }

    companion object {
        private val instance = PageUUID()

        @JvmStatic
        fun getInstance(): PageUUID = instance
    }
}
