package catalogue

import com.lorlanex.android.studycenter.model.product.IProductRecord

/** Hears the recorded lesson chosen in a course catalogue. */
interface CatalogueItemChangeListener {
    fun onRecordCatalogueItemSelectedChanged(iProductLesson: IProductRecord)
}
