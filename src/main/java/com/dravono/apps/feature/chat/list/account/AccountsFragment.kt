/*
 * Shows a dialog-themed list of the accounts passed to newInstance and reports the one the user
 * taps. newInstance puts the list into the arguments bundle, onAttach hands it to the adapter, and
 * onViewCreated attaches that adapter to the inflated list. A tap goes through onAccountSelected
 * to the listener, and then the fragment dismisses itself. The caller must set listener; if it is
 * null, a tap only dismisses the dialog.
 */
package com.dravono.apps.feature.chat.list.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.feature.chat.databinding.FragmentAccountsBinding
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.theme.ProductColoring
import com.valsafen.android.internal.ui.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountsFragment : Hilt_AccountsFragment() {

    /**
     * The lambda given to the delegate sets the list's adapter to null, which detaches the adapter
     * this fragment keeps for its whole life from that view.
     */
    private var binding: FragmentAccountsBinding by viewBinding { it.accountsList.adapter = null }
    /**
     * Read lazily because the arguments only exist once newInstance has set them; the unchecked
     * cast expects the List stored there under ARG_ACCOUNTS.
     */
    private val accounts by lazy { requireArguments().getSerializable(ARG_ACCOUNTS) as List<Account> }
    private val adapter = AccountSelectionAdapter(::onAccountSelected)
    var listener: AccountSelectionListener? = null

    private fun onAccountSelected(account: Account) {
        listener?.onAccountSelected(account)
        // The listener is notified before the dismissal, so it gets the choice while the fragment
        // is still attached.
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The items are loaded at attach time, before any view exists, so the list is already
        // filled when onViewCreated attaches the adapter.
        adapter.updateItems(accounts)
    }

    override fun onColoringChanged(coloring: ProductColoring) {
        super.onColoringChanged(coloring)
        adapter.updateColoring(coloring)
    }

    override fun getTheme() = R.style.DialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAccountsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.accountsList.layoutManager = LinearLayoutManager(view.context)
        binding.accountsList.adapter = adapter
    }

    interface AccountSelectionListener {
        fun onAccountSelected(account: Account)
    }

    companion object {

        private const val ARG_ACCOUNTS = "accounts"

        fun newInstance(accounts: List<Account>) = AccountsFragment().apply {
            arguments = bundleOf(ARG_ACCOUNTS to accounts)
        }
    }
}
