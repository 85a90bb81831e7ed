package com.valsaro.pr.analyticssdk.sdk.event.schemabuilders

/** The page a lifecycle event belongs to (LifecycleEventBuilder holds one). */
class PageIdentityBuilder

/** The card a lifecycle event belongs to (LifecycleEventBuilder holds one). */
class CardIdentityBuilder
