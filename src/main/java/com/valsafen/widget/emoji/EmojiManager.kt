/*
 * Loads emoji definitions from a JSON asset, decodes expression images into a shared cache, and
 * replaces bracketed text tokens with those images in a TextView. loadEmojiFromAssets parses the
 * same JSON twice: once as father beans handed to EmojiRepository, and once as Emoji groups passed
 * to setEmojis. setEmojis keeps only the first group's expressions and starts a thread that
 * decodes them into bitmapCache, keyed by item name. setEmojiText only reads that cache, so a
 * token whose image is not yet decoded stays plain text.
 */
package com.valsafen.widget.emoji

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.LruCache
import android.widget.EditText
import android.widget.TextView
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.widget.emoji.entity.Emoji
import com.valsafen.widget.emoji.entity.EmojiFatherBean
import com.valsafen.widget.emoji.entity.EmojiItem
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern
import app.json.MCJsonUtil

class EmojiManager private constructor() {
    /**
     * Expressions of the first Emoji group; this stays null until setEmojis runs.
     */
    var expressions: List<EmojiItem>? = null
        private set
    private lateinit var emojis: List<Emoji>

    /**
     * A null source is set as the text and returns false; otherwise this returns true, even when
     * no token matched an image.
     */
    fun setEmojiText(comment: TextView, source: String?): Boolean {
        if (source == null) {
            comment.text = source
            return false
        }
        //把文本中[xxx]形式的表情占位替换成缓存里对应的图片
        val builder = SpannableStringBuilder(source)
        // Non-greedy and whitespace-free, so "[a][b]" yields two tokens and "[a b]" yields none;
        // the whole match, brackets included, is the cache key, so item names must carry the
        // brackets.
        val pa = Pattern.compile("\\[(\\S+?)\\]")
        val ma = pa.matcher(source)
        while (ma.find()) {
            val key = ma.group()
            val bitmap = bitmapCache.get(key)
            val drawable = BitmapDrawable(Resources.getSystem(), bitmap).apply {
                setBounds(0, 0, drawSize, drawSize)
            }
            //缓存里找不到图片就不设置
            if (bitmap != null) {
                //构造ImageSpan对象通过Drawable对象的方式，设置给这个ImageSpan，最终设置给SpannableString对象
                val span = ImageSpan(drawable)
                // The span covers the whole token, so the image is drawn in place of its
                // characters.
                builder.setSpan(span, ma.start(), ma.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // The cursor is read before the text is replaced, then restored only for EditText, clamped
        // to the new length.
        val start = comment.selectionStart
        comment.text = builder
        if (comment is EditText) {
            comment.setSelection(start.coerceAtMost(builder.length))
        }
        return true
    }

    /**
     * Decoding runs on its own thread, so the cache fills after setEmojis returns; it relies on
     * expressions already being assigned.
     */
    private fun preloadBitmaps() {
        object : Thread() {
            override fun run() {
                for (i in expressions!!.indices) {
                    loadBitmap(expressions!![i])
                }
            }
        }.start()
    }

    private fun loadBitmap(item: EmojiItem) {
        var ins: InputStream? = null
        try {
            val res = AppInfo.application.resources
            val opts = BitmapFactory.Options()
            // Declaring the source as 480 dpi and targeting the screen density makes the decoder
            // scale: on a 240 dpi screen, a 96 px image decodes to 48 px.
            opts.inDensity = 480
            opts.inScreenDensity = res.displayMetrics.densityDpi
            opts.inTargetDensity = res.displayMetrics.densityDpi
            val rect = Rect(0, 0, decodeSize, decodeSize)
            ins = AppInfo.application.assets.open("emoji/".plus(item.fileName))
            val bitmap = BitmapFactory.decodeStream(ins, rect, opts)
            if (bitmap != null) {
                // The item is stored under its name, which is the key setEmojiText looks up.
                bitmapCache.put(item.name, bitmap)
                item.bitmap = bitmap
            }
        } catch (ex: Exception) {
            // A failed item is skipped, and its tokens keep showing as text.
            ex.printStackTrace()
        } finally {
            try {
                ins?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun loadEmojiFromAssets() {
        var ins: InputStream? = null
        try {
            ins = AppInfo.application.assets.open("emoji/message_emoji.json")
            val baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024 * 8)
            var read = ins.read(buffer, 0, buffer.size)
            while (read != -1) {
                baos.write(buffer, 0, read)
                read = ins.read(buffer, 0, buffer.size)
            }
            // The whole asset is buffered in 8 KB chunks and then decoded with the platform
            // default charset.
            val json = baos.toString()
            val collectionType = object : TypeToken<ArrayList<EmojiFatherBean?>?>() {}.type
            val fatherBeans: ArrayList<EmojiFatherBean>? =
                MCJsonUtil.fromJsonType(json, collectionType)
            EmojiRepository.getInstance().fatherBeans = fatherBeans
            val emojiListType = object : TypeToken<ArrayList<Emoji?>?>() {}.type
            val emoji: ArrayList<Emoji>? = MCJsonUtil.fromJsonType(json, emojiListType)
            // When parsing yields null, setEmojis is not called and expressions stays null.
            if (emoji != null) {
                instance.setEmojis(emoji.toList())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                ins?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun setEmojis(list: List<Emoji>) {
        emojis = list
        // An empty list throws here; each call also starts another preload thread.
        expressions = list[0].expressionList
        preloadBitmaps()
    }

    companion object {
        private val decodeSize = ContextUtils.dpToPxScreen(32f).toInt()

        private val drawSize = ContextUtils.dpToPxScreen(18f).toInt()

        /**
         * With the default entry size, at most 1024 bitmaps stay cached before the least recently
         * used are evicted.
         */
        private val bitmapCache = LruCache<String, Bitmap>(1024)

        val instance: EmojiManager by lazy { EmojiManager() }
    }
}
