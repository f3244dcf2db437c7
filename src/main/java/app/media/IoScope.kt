package app.media

import com.google.gson.internal.m_2
import m4.a0_2
import r4.j_2

object IoScope {

    val scope: a0_2 = m_2.a(j_2.a + m_2.b(null, 1, null))
}
