/*
 * A RecyclerView ListAdapter over one list that mixes section headers of type H with data rows of
 * type T, each wrapped in ListItem. Diffing hands each pair to the differ for its kind. View type
 * 0 marks data rows and 1 marks headers, and this choice decides which abstract factory creates
 * the holder. Binding then casts the holder to the matching subtype. Subclasses supply only the
 * two factories and the holder classes.
 */
package sectionlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class SectionedListAdapter<T : Any, H : Any>(
        dataDiffer: DiffUtil.ItemCallback<T>,
        headerDiffer: DiffUtil.ItemCallback<H>
) : ListAdapter<SectionedListAdapter.ListItem<T, H>, SectionedListAdapter.SectionViewHolder<T, H>>(
        object : DiffUtil.ItemCallback<ListItem<T, H>>() {
            /**
             * A header and a data row never compare equal, so a position that changes kind is
             * diffed as a removal plus an insertion.
             */
            override fun areContentsTheSame(oldItem: ListItem<T, H>, newItem: ListItem<T, H>) =
                    if (oldItem is ListItem.Data && newItem is ListItem.Data)
                        dataDiffer.areContentsTheSame(oldItem.data, newItem.data)
                    else if (oldItem is ListItem.Header && newItem is ListItem.Header)
                        headerDiffer.areContentsTheSame(oldItem.data, newItem.data)
                    else false

            override fun areItemsTheSame(oldItem: ListItem<T, H>, newItem: ListItem<T, H>) =
                    if (oldItem is ListItem.Data && newItem is ListItem.Data)
                        dataDiffer.areItemsTheSame(oldItem.data, newItem.data)
                    else if (oldItem is ListItem.Header && newItem is ListItem.Header)
                        headerDiffer.areItemsTheSame(oldItem.data, newItem.data)
                    else false
        }
) {

    // Declaring T and H as out lets Data<T, H> and Header<T, H> both be used wherever a
    // ListItem<T, H> is expected.
    sealed interface ListItem<out T, out H> {
        data class Data<T : Any, H>(val data: T) : ListItem<T, H>
        data class Header<T, H : Any>(val data: H) : ListItem<T, H>
    }

    sealed class SectionViewHolder<T, H>(view: View) : RecyclerView.ViewHolder(view) {
        abstract class HeaderViewHolder<T, H>(view: View) : SectionViewHolder<T, H>(view) {
            abstract fun bindHeader(data: H)
        }

        abstract class DataViewHolder<T, H>(view: View) : SectionViewHolder<T, H>(view) {
            abstract fun bindData(data: T)
        }
    }

    // The safe casts skip binding silently when a holder of the wrong kind arrives. A correct
    // pairing depends on getItemViewType and onCreateViewHolder using the same numbers.
    final override fun onBindViewHolder(holder: SectionViewHolder<T, H>, position: Int) {
            when (val item = getItem(position)) {
                is ListItem.Header -> (holder as? SectionViewHolder.HeaderViewHolder<T, H>)?.bindHeader(item.data)
                is ListItem.Data -> (holder as? SectionViewHolder.DataViewHolder<T, H>)?.bindData(item.data)
            }
    }

    // viewType normally comes from getItemViewType below, so any value other than 0 or 1 is
    // treated as a broken state and throws.
    final override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): SectionViewHolder<T, H> = when (viewType) {
            0 -> createDataViewHolder(parent)
            1 -> createHeaderViewHolder(parent)
            else -> throw IllegalStateException()
        }

    abstract fun createDataViewHolder(parent: ViewGroup): SectionViewHolder.DataViewHolder<T, H>

    abstract fun createHeaderViewHolder(parent: ViewGroup): SectionViewHolder.HeaderViewHolder<T, H>

    // The when expression is exhaustive over the sealed ListItem and needs no else branch, so
    // adding a new ListItem subtype will not compile until it gets a type number here.
    final override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ListItem.Data -> 0
        is ListItem.Header -> 1
    }

}
