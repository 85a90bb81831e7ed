/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.user

class UpdateTermsRequest
