// Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for the
// fragment_home layout (that plugin does not run in this Maven build): a lookup in the fragment's view.
package kotlinx.android.synthetic.main.fragment_home

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.selvator.magictricks.R

val Fragment.routine_recycler_view: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.routine_recycler_view)
