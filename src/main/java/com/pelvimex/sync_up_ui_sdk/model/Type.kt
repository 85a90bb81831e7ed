package com.pelvimex.sync_up_ui_sdk.model

/** The kind of view an analytics item is. */
enum class Type { BUTTON, CAROUSEL }
