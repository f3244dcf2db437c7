/*
 * Declares a dialog fragment with no members of its own, so it behaves exactly like
 * BaseDialogFragment.
 */
package com.rq.clock.ui.dialog

import com.rq.clock.base.BaseDialogFragment

class AudioVideoSelectDialog : BaseDialogFragment()
