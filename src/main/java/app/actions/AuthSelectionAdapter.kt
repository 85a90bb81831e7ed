/*
 * Shows auth choices as single-choice radio rows. The adapter keeps one selectedPosition. A tap
 * moves it, redraws the old and new rows, and reports the new position to onItemSelected. Binding
 * compares each row's position with selectedPosition, so only that row shows checked. List diffs
 * identify rows by uid through AuthSelectionDiffCallback.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valsaro.actions.domain.model.AuthSelectionItem

class AuthSelectionAdapter(
    private val onItemSelected: (position: Int) -> Unit
) : ListAdapter<AuthSelectionItem, AuthSelectionAdapter.AuthSelectionViewHolder>(AuthSelectionDiffCallback()) {

    inner class AuthSelectionViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so it reads the holder's current position at
            // tap time rather than the position it was first bound at.
            binding.setClickListener { onItemClick() }
        }

        private fun onItemClick() {
            // On the first tap this is still NO_POSITION, since nothing was selected before.
            val previousPosition = selectedPosition
            selectedPosition = adapterPosition
            // Redraw both the previously selected and the newly selected row
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
            // The callback gets the position, not the item; callers look the item up themselves.
            onItemSelected(selectedPosition)
        }
    }

    /**
     * Starts at NO_POSITION, so no row is checked until the first tap.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthSelectionViewHolder {
        val binding = RadioItemBinding.inflate(
            LayoutInflater.from(parent.context), parent
        )
        return AuthSelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthSelectionViewHolder, position: Int) {
        val item = getItem(position)
        val isChecked = position == selectedPosition
        holder.binding.setItem(item)
        holder.binding.setChecked(isChecked)
        // Applies the bindings now rather than on the next frame, so a recycled row never briefly
        // shows its old check state.
        holder.binding.executePendingBindings()
    }
}
