/*
 * Subclasses pass in a function that turns a LayoutInflater into their binding. Both hooks do
 * nothing by default, so a subclass overrides only the ones it needs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater

/**
 * A screen built from a view binding of type B: onCreate inflates it, sets its root as the content,
 * then runs setupViews and onEmptyHook. The same model as ListOwner, with a typed binding.
 */
abstract class VoiceEditorState<B : Any>(private val inflate: (LayoutInflater) -> B) : BaseActivity() {
    /**
     * This is lateinit, so reading binding before onCreate assigns it throws; it can be used from
     * setupViews onward.
     */
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(BaseActivity.bindingRoot(binding))
        // Runs after setContentView, so setupViews can already reach the views through binding.
        setupViews(savedInstanceState)
        onEmptyHook()
    }

    open fun setupViews(savedInstanceState: Bundle?) {
    }

    open fun onEmptyHook() {
    }
}
