package com.pelvimex.sync_up_ui_sdk.model

/** What the user did to an analytics-tracked item. */
enum class Action { CLICK, ENTER }
