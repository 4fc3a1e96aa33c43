/*
 * Value holder that is compared and hashed by id, name and icon together.
 */
package cn.cyroro.scanner.entity

data class MainFragmentEntity(
    val id: Int,
    val name: String,
    val icon: Int
)
