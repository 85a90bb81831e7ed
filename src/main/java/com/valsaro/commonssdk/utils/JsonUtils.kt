/*
 * Turns sign-in JSON responses into AuthCode and AccessToken objects through custom Gson
 * deserializers, and offers helpers that log, check and rewrite JSON text. fromAuthJson and
 * fromAccessTokenJson each build a Gson with one deserializer lambda registered. Each lambda reads
 * every field through getJsonStringOrNull, so a field arrives as text whatever its JSON type.
 * Nested parts are then parsed by getUserInputObject, getUserInfoDetailsObject and
 * convertListOfHashMapJsonStringToHashMap. dumpInstanceVariables turns a Gson tree of any object
 * into a key-value listing through two helpers that call each other.
 */
package com.valsaro.commonssdk.utils

import androidx.annotation.Keep
import asdkcore.ASDKExceptionFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.valsaro.commonssdk.models.AccessToken
import com.valsaro.commonssdk.models.AuthCode
import com.valsaro.commonssdk.models.UserInfoDetails
import com.valsaro.commonssdk.models.UserInput
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Members used from Java sit in the companion as statics, while fromAuthJson, fromAccessTokenJson
 * and isJSONValid are instance methods and need a JsonUtils instance.
 */
@Keep
class JsonUtils {

  @Keep
  companion object {

    private const val USER_INPUT_KEY = "user_input"
    private const val EMAIL_KEY = "email"
    /**
     * Splits an address into the user name, which encodeEmailField URL-encodes, and the domain,
     * which it keeps as is.
     */
    private const val MAIL_KEY = "@"

    @Keep
    @JvmStatic
    val gson = Gson()
    val prettyGson: Gson = GsonBuilder().setPrettyPrinting().create()

    /**
     * Every field is optional and a missing one becomes null. The user id comes from user_id, or
     * from uuid when user_id is absent or null. user_input may be a nested object or a string
     * holding JSON, since getJsonStringOrNull turns both into JSON text for getUserInputObject.
     */
    private val codeJsonDeserializer: JsonDeserializer<AuthCode?> =
      JsonDeserializer { json, type, jsonDeserializationContext ->
        val jsonObject = json.asJsonObject
        val code = getJsonStringOrNull(jsonObject, "code")
        val ssoSessionId = getJsonStringOrNull(jsonObject, "sso_session_id")
        val ssoSessionTtl = getJsonStringOrNull(jsonObject, "sso_session_ttl")
        val userId = getJsonStringOrNull(jsonObject, "user_id")
          ?: getJsonStringOrNull(jsonObject, "uuid")
        val sessionNumber = getJsonStringOrNull(jsonObject, "session_number")
        val statusCode = getJsonStringOrNull(jsonObject, "statusCode")
        val redirectUri = getJsonStringOrNull(jsonObject, "redirect_uri")
        val refreshToken = getJsonStringOrNull(jsonObject, "refresh_token")
        val userInput = getUserInputObject(getJsonStringOrNull(jsonObject, USER_INPUT_KEY))

        AuthCode(
          code, ssoSessionId, ssoSessionTtl, userId, sessionNumber, statusCode, redirectUri,
          refreshToken = refreshToken, userInput = userInput
        )
      }
    /**
     * Unlike the auth-code reader, this reads id_tokens and user_input through getJsonString, so
     * an absent value gives "" rather than null; both nested parsers treat "" as empty.
     */
    private val accessTokenJsonDeserializer: JsonDeserializer<AccessToken?> =
      JsonDeserializer { json, type, jsonDeserializationContext ->
        val jsonObject = json.asJsonObject
        val accessToken =
          getJsonStringOrNull(jsonObject, "access_token")
        val accessTokenType =
          getJsonStringOrNull(jsonObject, "access_token_type")
        // A JSON number and a numeric string both arrive as text and become a Float: 3600 and
        // "3600" both give 3600.0, and an absent or null value gives 0. A non-numeric string makes
        // toFloat throw NumberFormatException out of the parse.
        val accessTokenTtl = if (getJsonStringOrNull(
            jsonObject,
            "access_token_ttl"
          ) != null
        ) {
          getJsonStringOrNull(
            jsonObject,
            "access_token_ttl"
          )!!.toFloat()
        } else {
          0F
        }
        val code = getJsonStringOrNull(jsonObject, "code")
        val ssoSessionId = getJsonStringOrNull(jsonObject, "sso_session_id")
        val ssoSessionTtl = getJsonStringOrNull(jsonObject, "sso_session_ttl")
        val scope = getJsonStringOrNull(jsonObject, "scope")
        val userId = getJsonStringOrNull(jsonObject, "user_id") ?: getJsonStringOrNull(
          jsonObject,
          "uuid"
        )
        val tmobileId = getJsonStringOrNull(jsonObject, "tmobileid")
        val sessionNumber = getJsonStringOrNull(jsonObject, "session_number")
        val idTokens = convertListOfHashMapJsonStringToHashMap(
            getJsonString(jsonObject, "id_tokens")
          )
        val userInput =
          getUserInputObject(getJsonString(jsonObject, USER_INPUT_KEY))
        // userInfoDetails is used when the key exists, otherwise userInfo. has() is also true for
        // a JSON null, which then yields null text and a default UserInfoDetails.
        val userInfoDetails = getUserInfoDetailsObject(
            getJsonStringOrNull(
              jsonObject, if (!jsonObject.has("userInfoDetails")) {
                "userInfo"
              } else {
                "userInfoDetails"
              }
            )
          )
        val statusCode = getJsonStringOrNull(jsonObject, "statusCode")
        val redirectUri = getJsonStringOrNull(jsonObject, "redirect_uri")
        val refreshToken = getJsonStringOrNull(jsonObject, "refresh_token")
        // Defaults to "" instead of null, unlike the other fields.
        val iccidFirstName =
          getJsonStringOrNull(jsonObject, "firstName") ?: ""
        val newRefreshToken = getJsonStringOrNull(jsonObject, "refreshToken")

        // uuid is read again on its own, so it holds uuid even when userId came from user_id.
        AccessToken(
          accessToken, accessTokenType, accessTokenTtl, code, ssoSessionId, ssoSessionTtl,
            scope, userId, tmobileId, sessionNumber, idTokens, userInfoDetails = userInfoDetails,
            userInput = userInput, statusCode = statusCode,
            redirectUri = redirectUri, refreshToken = refreshToken,
            iccidFirstName = iccidFirstName, refreshTokenForDispShare = newRefreshToken,
            uuid = getJsonStringOrNull(jsonObject, "uuid")
        )
      }

    /**
     * The value under [key] as text: a string as is, a number or boolean as written, an object
     * or array as its JSON. Null when the key is absent or holds null.
     */
    private fun getJsonStringOrNull(jsonObject: JsonObject, key: String): String? {
      val element = jsonObject.get(key)
      return when {
        element == null || element.isJsonNull -> null
        element.isJsonPrimitive -> element.asString
        else -> element.toString()
      }
    }

    /** As [getJsonStringOrNull], with "" for a missing value. */
    private fun getJsonString(jsonObject: JsonObject, key: String): String =
      getJsonStringOrNull(jsonObject, key) ?: ""

    /**
     * Merges a JSON array of objects into a list holding one map, and later keys overwrite earlier
     * ones: [{"a":"1"},{"a":"2","b":"3"}] gives [{a=2, b=3}]. Null or empty input gives a list
     * with one empty map, so the result always has exactly one element. An element that is not an
     * object makes getJSONObject throw JSONException.
     */
    private fun convertListOfHashMapJsonStringToHashMap(paramString: String?): ArrayList<HashMap<String, String>> {
      if (paramString == null || paramString.isEmpty()) {
        return arrayListOf(hashMapOf())
      }

      val resultMap = HashMap<String, String>()
      // we need to skip backslash for JSON string e.g. "{"id": "123", \"name\": \"Your Name\"}"
      // in case to convert to JSON and get the property
      val jsonArray = JSONArray(paramString.replace("\\", ""))

      for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
          val key: String = keys.next()
          val value = jsonObject.getString(key)
          resultMap[key] = value
        }
      }
      return arrayListOf(resultMap)
    }

    /**
     * Each primitive is appended as ", value", so the output has a leading separator. Nested
     * objects and arrays recurse in place with no marker.
     */
    private fun dumpJsonArray(jsonObject: JsonArray): String {
      val stringBuilder = StringBuilder()

      jsonObject.forEach {
        // A JsonNull element matches no branch and adds nothing.
        when {
          it is JsonObject -> stringBuilder.append(dumpJsonObjectKeyValues(it))
          it is JsonArray -> stringBuilder.append(dumpJsonArray(it))
          it is JsonPrimitive -> stringBuilder.append(", ${it.asString}")
        }
      }

      return stringBuilder.toString()
    }

    private fun dumpJsonObjectKeyValues(jsonObject: JsonObject): String {
      val stringBuilder = StringBuilder()

      jsonObject.keySet().forEach { nodeName: String ->
        val node = jsonObject[nodeName]
        // Keys holding JSON null match no branch and are left out. Keys inside nested objects
        // appear without their parent's name.
        when {
          node is JsonObject -> stringBuilder.append(dumpJsonObjectKeyValues(node))
          node is JsonArray -> stringBuilder.append(dumpJsonArray(node))
          // The key is padded to 40 columns. For key code and value 42 the line is "code", then 36
          // spaces, a space, and 42.
          node is JsonPrimitive -> stringBuilder.append("\n${nodeName.padEnd(40)} ${node.asString}")
        }
      }
      return stringBuilder.toString()
    }



    @Keep
    @JvmStatic
    fun dumpInstanceVariables(obj: Any): String {
      val stringBuilder = StringBuilder("<--------------- ${obj.javaClass.name} instance variables start --------------->")
      // By default Gson leaves out null fields, so null fields never appear in the dump.
      val jsonElement: JsonElement = gson.toJsonTree(obj)

      when (jsonElement) {
        is JsonObject -> stringBuilder.append(dumpJsonObjectKeyValues(jsonElement))
        is JsonArray -> stringBuilder.append(dumpJsonArray(jsonElement))
        is JsonPrimitive -> stringBuilder.append("\n${jsonElement.asString}")
      }

      return stringBuilder.append("\n<--------------- ${obj.javaClass.name} instance variables end --------------->").toString()
    }

    @JvmStatic
    fun encodeEmailField(responseData: String): String {
      try {
        // The contains test only screens the raw text. If user_input is not an object or has no
        // email, the lookups below throw, and the catch returns the input unchanged.
        return if (responseData.contains(USER_INPUT_KEY) && responseData.contains(EMAIL_KEY)) {
          val responseJson = JSONObject(responseData)
          val userInputJson = responseJson.get(USER_INPUT_KEY) as JSONObject
          val emailId = userInputJson.getString(EMAIL_KEY)
          val emailUserName = emailId.substring(0, emailId.indexOf(MAIL_KEY))
          val emailUserNameValue = URLEncoder.encode(emailUserName, "UTF-8")
          val emailDomain = emailId.substring(emailId.indexOf(MAIL_KEY))
          val emailIdValue = "${emailUserNameValue}${emailDomain}"
          userInputJson.put(EMAIL_KEY, emailIdValue)
          responseJson.put(USER_INPUT_KEY, userInputJson)
          responseJson.toString()
        } else { responseData }
      } catch (error: Exception) {
        // return the original data if the email field can't be encoded
        return responseData
      }
    }

    /**
     * Returns the first entry that is neither null nor empty, in array order, else emptyStr:
     * [null, "", "x", "y"] gives "x". A string of spaces counts as a value.
     */
    @JvmStatic
    fun getStringOrEmpty(strs: Array<String?>, emptyStr: String = ""): String {
      for (str in strs) {
        if (str != null && str.isNotEmpty()) {
          return str
        }
      }
      return emptyStr
    }

    /**
     * Reads the same text twice, once into a typed UserInfoDetails and once into an ordered
     * key-to-value map, and keeps the raw text as well. Null text, or text that Gson reads as
     * null, falls back to a default UserInfoDetails. Malformed text makes Gson throw.
     */
    fun getUserInfoDetailsObject(userInfoTokenDetails: String?): UserInfoDetails {
      val userInfoDetails = if (userInfoTokenDetails != null) {
        gson.fromJson(userInfoTokenDetails, UserInfoDetails::class.java)
      } else {
        null
      } ?: UserInfoDetails()
      // The token's LinkedHashMap keeps the fields in the order they appear in the JSON.
      userInfoDetails.userInfoMap = gson.fromJson(userInfoTokenDetails, StringObjectMapTypeToken().type)
      userInfoDetails.userInfoJsonString = userInfoTokenDetails
      return userInfoDetails
    }

    fun getUserInputObject(json: String?): UserInput {
      // Only text containing a brace is parsed; null, "" or plain text gives a default UserInput.
      if (json != null && json != "" && json.contains("{")) {
        val userInput = UserInput()
        return try {
          // JSONTokener reads the first JSON value, so a quoted string holding an object is
          // unwrapped before Gson maps it. A JSONException is logged and rethrown through
          // ASDKExceptionFactory.
          val value = JSONTokener(json).nextValue()
          gson.fromJson(value.toString(), UserInput::class.java)
        } catch (exp: JSONException) {
          AsdkLog.e(exp.message ?: exp.javaClass.simpleName)
          throw ASDKExceptionFactory.getInstance().createException(exp, exp.message)
        }
      }
      return UserInput()
    }

    fun toJsonString(obj: Any): String {
      return gson.toJson(obj)
    }

  }

  /**
   * Builds a fresh Gson with codeJsonDeserializer on each call. Null input gives null.
   */
  fun fromAuthJson(authJson: String?): AuthCode? {
    return (GsonBuilder().registerTypeAdapter(AuthCode::class.java, codeJsonDeserializer).create())
      .fromJson(authJson, AuthCode::class.java)
  }

  fun fromAccessTokenJson(accessTokenJson: String?): AccessToken {
    return (GsonBuilder().registerTypeAdapter(AccessToken::class.java, accessTokenJsonDeserializer).create())
      .fromJson(accessTokenJson, AccessToken::class.java)
  }

  /**
   * Text counts as valid only if it parses as an object or, failing that, as an array. A bare
   * value such as 42 is invalid, and null is rejected without parsing.
   */
  fun isJSONValid(jsonTest: String?): Boolean {
    if (jsonTest == null) return false
    try {
      JSONObject(jsonTest)
    } catch (ex: JSONException) {
      // e.g. in case JSONArray is valid as well...
      try {
        JSONArray(jsonTest)
      } catch (ex1: JSONException) {
        return false
      }
    }
    return true
  }
}
