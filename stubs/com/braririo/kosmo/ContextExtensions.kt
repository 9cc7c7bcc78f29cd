// Stand-in for the maker's kosmo library, which no registry serves: only what this app calls.
package com.braririo.kosmo

import android.content.Context
import androidx.annotation.StringRes

fun Context.string(@StringRes id: Int): String = getString(id)
