/* Stand-in for drake Net's BodyRequest: a request with a body (POST, PUT...): form params, multipart parts,
   JSON or a body of its own. */
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class BodyRequest : BaseRequest() {

    open var body: RequestBody? = null

    open var formBody: FormBody.Builder = FormBody.Builder()

    open var partBody: MultipartBody.Builder = MultipartBody.Builder()

    private var hasForm = false

    override var method: Method = Method.POST

    override fun param(name: String, value: String?) {
        if (value == null) return
        formBody.add(name, value)
        hasForm = true
    }

    open fun json(body: String?) {
        this.body = (body ?: "").toRequestBody(MEDIA_TYPE_JSON)
    }

    open fun json(vararg body: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in body) json.put(key, value ?: JSONObject.NULL)
        json(json.toString())
    }

    open fun json(body: JSONObject?) {
        json(body?.toString())
    }

    open fun json(body: Map<String, Any?>?) {
        json(JSONObject(body ?: emptyMap<String, Any?>()).toString())
    }

    override fun body(): RequestBody {
        body?.let { return it }
        val multipart = try {
            partBody.setType(MultipartBody.FORM).build()
        } catch (e: IllegalStateException) {
            null
        }
        if (multipart != null) {
            if (hasForm) {
                val form = formBody.build()
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                for (i in 0 until form.size) builder.addFormDataPart(form.name(i), form.value(i))
                for (part in multipart.parts) builder.addPart(part)
                return builder.build()
            }
            return multipart
        }
        return formBody.build()
    }

    companion object {
        val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()
    }
}
