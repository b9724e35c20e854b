// Stand-in for the host's user-card module (cardprovider): builds the user card dialog from the
// settings of a card builder.
package cardprovider

import androidx.fragment.app.DialogFragment

interface PersonalInfoCardProvider {
    fun getPersonalInfoCard(builder: Any): DialogFragment?
}
