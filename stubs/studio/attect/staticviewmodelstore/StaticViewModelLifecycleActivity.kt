// Stand-in for StaticViewModelStore's StaticViewModelLifecycleActivity (studio.attect.staticviewmodelstore):
// not served by the registry. The app only extends it (base/BaseActivity) and calls none of its own members.
package studio.attect.staticviewmodelstore

import androidx.appcompat.app.AppCompatActivity

abstract class StaticViewModelLifecycleActivity : AppCompatActivity()
