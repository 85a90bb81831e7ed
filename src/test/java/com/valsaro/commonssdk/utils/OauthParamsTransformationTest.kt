/*
 * Checks that snakeToCamelCaseKeyTransform rewrites each snake_case key in capitalized camel case,
 * for example source_id to SourceId, and keeps its value.
 */
package com.valsaro.commonssdk.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class OauthParamsTransformationTest {

  @Test
  fun snakeCaseKeysBecomeCamelCaseWithTheirValues() {
    val out = OauthParamsTransformation.snakeToCamelCaseKeyTransform(mapOf("source_id" to "app", "client_id" to "c1"))
    assertEquals(mapOf("SourceId" to "app", "ClientId" to "c1"), out)
  }
}
