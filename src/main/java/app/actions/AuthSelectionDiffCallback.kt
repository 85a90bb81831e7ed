/*
 * Tells ListAdapter how to diff auth items: identity by uid, contents by data-class equality.
 */
package app.actions

import androidx.recyclerview.widget.DiffUtil
import com.valsaro.actions.domain.model.AuthSelectionItem

class AuthSelectionDiffCallback : DiffUtil.ItemCallback<AuthSelectionItem>() {

    override fun areItemsTheSame(oldItem: AuthSelectionItem, newItem: AuthSelectionItem): Boolean {
        // Same uid with a different type counts as the same row with changed contents.
        return oldItem.uid == newItem.uid
    }

    override fun areContentsTheSame(oldItem: AuthSelectionItem, newItem: AuthSelectionItem): Boolean {
        return oldItem == newItem
    }
}
