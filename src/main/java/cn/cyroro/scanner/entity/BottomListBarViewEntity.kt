/*
 * Holds the display state of one bottom list bar item. Id, icon and name are set at construction.
 * The VIP, visibility and down-switch flags keep their defaults unless a secondary constructor
 * sets them.
 */
package cn.cyroro.scanner.entity

class BottomListBarViewEntity(var id: Int, var icon: Int, var name: String) {
    var isVip: Boolean = false
    var vipTipNum: Int = 0
    var isShow: Boolean = true
    var isDownSwitch: Boolean = false
    var downSwitchIcon: Int = 0
    var downSwitchName: String = ""
    var downSelect: Boolean = false

    /**
     * Each secondary constructor calls the primary one first, so id, icon and name are set before
     * the extra flags overwrite their defaults.
     */
    constructor(
        id: Int,
        icon: Int,
        name: String,
        isVip: Boolean,
        isShow: Boolean
    ) : this(id, icon, name) {
        this.isVip = isVip
        this.isShow = isShow
    }

    /**
     * Same as the constructor above, but also sets the number that goes with the VIP tip.
     */
    constructor(
        id: Int,
        icon: Int,
        name: String,
        isVip: Boolean,
        isShow: Boolean,
        vipTipNum: Int
    ) : this(id, icon, name) {
        this.isVip = isVip
        this.isShow = isShow
        this.vipTipNum = vipTipNum
    }

    /**
     * Sets the down-switch fields, while vipTipNum stays at 0.
     */
    constructor(
        id: Int,
        icon: Int,
        name: String,
        isVip: Boolean,
        isShow: Boolean,
        isDownSwitch: Boolean,
        downSwitchIcon: Int,
        downSwitchName: String,
        downSelect: Boolean
    ) : this(id, icon, name) {
        this.isVip = isVip
        this.isShow = isShow
        this.isDownSwitch = isDownSwitch
        this.downSwitchName = downSwitchName
        this.downSwitchIcon = downSwitchIcon
        this.downSelect = downSelect
    }
}
