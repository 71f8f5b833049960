/*
 * Reads and writes two red-packet records for an IMMessage, each a RedPackageInfoModel stored with
 * fastjson as a JSON string under its own key in the message's local extension. Reads fall back to
 * a fresh default model when the extension or the key is absent. Each save replaces the whole
 * local extension with a new single-key map.
 */
package chat.redpacket.util

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.veltevio.chat_lib.model.RedPackageInfoModel
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 本地红包信息帮助类。
 *
 */
class LocalRedPackageHelper {
    /**
     * [IMMessage]中保存的红包信息
     */
    fun getRedPackageInfo(message: IMMessage): RedPackageInfoModel {
        val localExtension = message.localExtension
        // The stored value must be a String; any other type makes the cast throw.
        return if (localExtension != null && localExtension.containsKey("red_package_info")) {
            JSON.parseObject(
                localExtension["red_package_info"] as String,
                RedPackageInfoModel::class.java
            )
        } else {
            RedPackageInfoModel()
        }
    }

    /**
     * [IMMessage]中保存的我的红包信息
     * */
    fun getUserRedPackageInfo(message: IMMessage): RedPackageInfoModel {
        val localExtension = message.localExtension
        return if (localExtension != null && localExtension.containsKey("user_red_package_info")) {
            JSON.parseObject(
                localExtension["user_red_package_info"] as String,
                RedPackageInfoModel::class.java
            )
        } else {
            RedPackageInfoModel()
        }
    }

    /**
     * 保存自定义红包消息[IMMessage]信息。
     * */
    fun saveRedPackageInfo(message: IMMessage, modelInfo: RedPackageInfoModel) {
        // A new map is assigned, so other keys already in the message's local extension, including
        // user_red_package_info, are not kept.
        val localExtension = HashMap<String, Any>()
        val json = JSON.toJSON(modelInfo) as JSONObject
        localExtension["red_package_info"] = json.toJSONString()
        message.localExtension = localExtension
    }

    /**
     * 保存自定义红包消息[IMMessage]信息。
     * */
    fun saveUserRedPackageInfo(message: IMMessage, modelInfo: RedPackageInfoModel) {
        // Likewise, this save leaves only user_red_package_info in the local extension and does
        // not keep red_package_info.
        val localExtension = HashMap<String, Any>()
        val json = JSON.toJSON(modelInfo) as JSONObject
        localExtension["user_red_package_info"] = json.toJSONString()
        message.localExtension = localExtension
    }

    companion object {
        /**
         * The helper is created on first access; Kotlin's default lazy mode synchronizes that
         * first creation.
         */
        val instance by lazy { LocalRedPackageHelper() }
    }
}
