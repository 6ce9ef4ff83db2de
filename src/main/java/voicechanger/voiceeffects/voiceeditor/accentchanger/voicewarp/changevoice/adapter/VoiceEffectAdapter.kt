/*
 * Lists voice effects with a thumbnail chosen by type and a tag on the effect currently chosen in
 * the hosting VoiceEditorActivity. refreshSelection sends payload 1000, and convertPayloads then
 * reruns only updateChooseTag, so a selection change redraws the tags without rebinding titles or
 * images.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.EffectItem
import unnamed.ItemClickListener
import unnamed.SelectionState
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity

class VoiceEffectAdapter(layoutResId: Int, data: MutableList<EffectItem>?) : BaseQuickAdapter<EffectItem, BaseViewHolder>(layoutResId, data) {
    var selection: SelectionState? = null
    /**
     * The context must be a VoiceEditorActivity whose effectItem is non-null. A "voice" effect is
     * matched by name against names[0], any other type against names[1], and the tag is shown only
     * on a match.
     */
    fun updateChooseTag(holder: BaseViewHolder, voiceEffect: EffectItem?) {
        val currentEffect = (mContext as VoiceEditorActivity).effectItem
        val isChoose = TextUtils.equals(
            voiceEffect?.name,
            if (voiceEffect?.type?.equals("voice") == true) currentEffect!!.names[0] else currentEffect!!.names[1]
        )
        holder.setGone(R.id.iv_choose_tag, isChoose)
    }

    fun refreshSelection() {
        notifyItemRangeChanged(0, itemCount, 1000)
    }

    override fun convert(holder: BaseViewHolder, voiceEffect: EffectItem?) {
        // The item must be non-null; "voice" gets the waveform image and any other type the movie
        // image.
        if (voiceEffect!!.type == "voice") {
            holder.getView<ImageView>(R.id.iv_thumb).setImageResource(R.drawable.waveform)
        } else {
            holder.getView<ImageView>(R.id.iv_thumb).setImageResource(R.drawable.movie_open)
        }
        updateChooseTag(holder, voiceEffect)
        holder.setText(R.id.tv_title, voiceEffect.title)
        holder.itemView.setOnClickListener(ItemClickListener(3, this, voiceEffect))
    }

    override fun convertPayloads(holder: BaseViewHolder, voiceEffect: EffectItem?, payloads: MutableList<Any>) {
        for (i in payloads) {
            if (i as Int == 1000) updateChooseTag(holder, voiceEffect)
        }
    }
}
