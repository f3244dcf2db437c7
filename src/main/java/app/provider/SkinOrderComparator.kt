/*
 * Orders skins by their VIP flag alone: non-VIP (false) sorts before VIP (true), and all other
 * pairs compare equal.
 */
package app.provider

import app.skin.Skin

class SkinOrderComparator:Comparator<Skin>{
    override fun compare(o1: Skin?, o2: Skin?): Int {
        val vip1 = o1!!.isVip
        val vip2 = o2!!.isVip
        return  if (vip1 !== vip2) {
            vip1 compareTo vip2
        } else {
            0
        }
    }
}
