/*
 * Holds a shared log tag and fixed integer ids, with no logic.
 */
package ad.config

object AdConfig {
    val tag = "lib-ad"

    val idMain = 200000
    val idSecond = 200001
    val idThird = 200002
    val idFourth = 200003
    val idFifth = 200004

    val idSpecial = 300001
}
