/*
 * Pairs a bind-account state with the icon and name shown for it.
 */
package cn.cyroro.scanner.entity

import cn.cyroro.scanner.ui.center.BindAccountActivity

data class BindAccountEntity(
    val id: BindAccountActivity.BindAccountState,
    val icon: Int,
    val name: String
)
