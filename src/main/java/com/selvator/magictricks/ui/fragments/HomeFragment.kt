/*
 * Shows the children of the database node MagicTricks/hc as cards in a RecyclerView. Tapping a
 * card opens VideoListActivity with the card's k and t values as the "key" and "title" extras.
 * onCreate creates the interstitial ad and starts loading it. onViewCreated attaches the Firebase
 * adapter and starts listening, and onDestroyView stops it. Taps are counted across all cards: on
 * an even count with a loaded ad, the intent is stored and the ad is shown, and the ad listener's
 * onAdClosed launches that intent.
 */
package com.selvator.magictricks.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.database.FirebaseDatabase
import com.selvator.magictricks.R
import com.selvator.magictricks.card.HomeCard
import com.selvator.magictricks.holders.HomeCardViewHolder
import com.selvator.magictricks.ui.activities.VideoListActivity
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : Fragment() {
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var adapter: FirebaseRecyclerAdapter<HomeCard, HomeCardViewHolder>
    private var interstitialAd: InterstitialAd? = null
    // One counter shared by every card for the fragment's lifetime, so taps 1 and 3 open the list
    // directly while taps 2 and 4 try the ad.
    private var clickCount: Int = 0
    // Assigned only in the ad branch of the click handler and read by the listener's
    // onAdClosed(). lateinit throws if onAdClosed() runs before any assignment.
    private lateinit var itemIntent: Intent

    companion object Factory {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        fun newHomeFragment(): HomeFragment {
            return HomeFragment()
        }
    }

    interface OnFragmentInteractionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate so loading can finish before the user reaches a second tap.
        interstitialAd = InterstitialAd(activity)

        interstitialAd!!.adUnitId = activity?.resources!!.getString(R.string.interstitial_ad_app_id)
        interstitialAd!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            // show() is called only after the click handler has set itemIntent, so closing the ad
            // opens the card that was tapped.
            override fun onAdClosed() {
                startActivity(itemIntent)
            }
        }
        // loadAd is called only here, so one ad request is made per fragment instance.
        loadAd()
    }

    private fun loadAd() {
        var adRequest: AdRequest = AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("6E94F1C9036E601B114BD262A49521AE")
                .addTestDevice("D2EDD0F4CE72CE0657C152F2C5C55520")
                .addTestDevice("85519495CBB676B91E7BE03137E7823D")
                .build()
        // Loading is asynchronous, and isLoaded stays false until it finishes, so even-numbered
        // taps before then take the direct path.
        interstitialAd?.loadAd(adRequest)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring on updates.
        routine_recycler_view.setHasFixedSize(true)
        routine_recycler_view.itemAnimator = DefaultItemAnimator()
        initRecyclerView()
        // Must follow initRecyclerView, which assigns the lateinit adapter this call reads.
        adapter.startListening()
    }

    protected fun createAdapter(): RecyclerView.Adapter<*> {
        // Each child under MagicTricks/hc becomes one HomeCard row, in query order.
        val query = FirebaseDatabase.getInstance()
                .getReference("MagicTricks")
                .child("hc")
        val options = FirebaseRecyclerOptions.Builder<HomeCard>()
                .setQuery(query, HomeCard::class.java)
                .build()

        return object : FirebaseRecyclerAdapter<HomeCard, HomeCardViewHolder>(options) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCardViewHolder {
                return HomeCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_home_cards, parent, false))
            }

            // Left empty, so nothing happens when a data load completes, even if the list is
            // empty.
            override fun onDataChanged() {}

            protected override fun onBindViewHolder(holder: HomeCardViewHolder, position: Int, model: HomeCard) {
                holder.bind(model, activity?.applicationContext)
                holder.itemView.setOnClickListener {
                    clickCount += 1
                    // Every second click shows the interstitial, the list opens once it is closed
                    if (clickCount % 2 == 0 && interstitialAd?.isLoaded!!) {
                        itemIntent = Intent(activity, VideoListActivity::class.java)
                        itemIntent.putExtra("key", model.k)
                        itemIntent.putExtra("title", model.t)
                        interstitialAd!!.show()
                    } else {
                        // Carries the same extras as the ad branch, so VideoListActivity receives
                        // identical data on either path.
                        var intent = Intent(activity, VideoListActivity::class.java)
                        intent.putExtra("key", model.k)
                        intent.putExtra("title", model.t)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // The cast matches the FirebaseRecyclerAdapter subclass that createAdapter builds.
        adapter = createAdapter() as FirebaseRecyclerAdapter<HomeCard, HomeCardViewHolder>
        routine_recycler_view.adapter = adapter
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener, or attaching throws.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with startListening in onViewCreated; a recreated view builds and starts a fresh
        // adapter there.
        adapter.stopListening()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops referencing the host after detaching.
        listener = null
    }
}
