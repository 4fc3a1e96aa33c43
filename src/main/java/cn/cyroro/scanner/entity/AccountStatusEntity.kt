package cn.cyroro.scanner.entity

/**
 * result is an Int code (0, 1 or 2) rather than a Boolean because VIP expiry needs its own case.
 */
data class AccountStatusEntity(
    val result: Int,//更新结果 0:未更新或其它,1:已更新 2:VIP过期
    var popupText: String = "",//账号相关提示信息
    var content: String,//config中protocol函数中content的json
    var checkType: Int = 0,//登录验证 0未验证 1已验证
)
