// Stand-in for the FreeTextView of a layout library that no registry serves: a plain TextView.
package com.james.views

import android.content.Context
import android.widget.TextView

class FreeTextView(context: Context) : TextView(context)
