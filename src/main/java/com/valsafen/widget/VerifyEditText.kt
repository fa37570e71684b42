/*
 * Builds a one-row code-entry widget: a hidden 1×1 EditText holds the real text, and a row of cell
 * TextViews mirrors it one character per cell. A TextWatcher on that EditText fills or clears
 * cells as text is typed or deleted, then calls updateCursor, which blinks a cursor view in the
 * next empty cell. Tapping the row focuses the hidden EditText and opens the soft keyboard;
 * attaching to a window opens it after a delay, and detaching hides it and stops the blink
 * animation. All views are created once in readAttributes from styled attributes, so the cell,
 * cursor and background fields are only valid after init.
 */
package com.valsafen.widget

import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valsafen.base.R

/**
 * 验证码（支持密码模式）
 */
 class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Kept so showKeyboard can reach the input method service.
   */
  private var context: Context? = null
  private var normalBackground: Drawable? = null
  private var selectedBackground: Drawable? = null
  private var editText: EditText? = null
  private var cellCount = 0
  /**
   * cellTextViews, cellLayouts and cursorViews are indexed by cell position; cursorViews is filled
   * only when showCursor is true.
   */
  private val cellTextViews: MutableList<TextView> = ArrayList()
  private val cellLayouts: MutableList<RelativeLayout> = ArrayList()
  private val cursorViews: MutableList<View> = ArrayList()
  /**
   * The one blink animation that is running; updateCursor cancels it before starting a new one on
   * another cell.
   */
  private var cursorAnimator: ValueAnimator? = null
  private var cursorColor = Color.parseColor("#FFFFFF")
  private var showCursor = false

  interface Listener {}

  companion object {}

  init {
    readAttributes(context, attrs)
  }

  /**
   * Reads every styled attribute, then builds the hidden EditText followed by one RelativeLayout
   * per cell, each holding a TextView and, if enabled, a cursor view.
   */
  private fun readAttributes(context: Context, attrs: AttributeSet?) {
    this.context = context
    //设置该Layout的子view位置为左右居中
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
    //获取自定义的属性
    val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.verify_EditText)

    //获取自定义属性：默认下的背景
    normalBackground = typedArray.getDrawable(R.styleable.verify_EditText_verify_background_normal)
    //获取自定义属性：选中下的背景
    selectedBackground = typedArray.getDrawable(R.styleable.verify_EditText_verify_background_selected)
    // 获取自定义属性：文字的颜色
    val textColor = typedArray.getColor(R.styleable.verify_EditText_verify_textColor, ContextCompat.getColor(context, android.R.color.black))
    //获取自定义属性：验证码输入框的个数
    cellCount = typedArray.getInt(R.styleable.verify_EditText_verify_count, 4)
    // 获取自定义属性：输入类型（默认纯数字，其他：number，text）
    val inputType = typedArray.getInt(R.styleable.verify_EditText_verify_inputType, InputType.TYPE_CLASS_NUMBER)
    //获取自定义属性：密文显示的时间用法会结合isPassword字段
    val passwordVisibleTime = typedArray.getInt(R.styleable.verify_EditText_verify_password_visible_time, 200)
    //获取自定义属性：输入框的宽度
    val cellWidth = typedArray.getDimension(R.styleable.verify_EditText_verify_width, 100f).toInt()
    //获取自定义属性：输入框的高度
    val cellHeight = typedArray.getDimension(R.styleable.verify_EditText_verify_height, 0f).toInt()
    //获取自定义属性：输入框里面光标的宽度
    val cursorWidth = typedArray.getDimension(R.styleable.verify_EditText_cursor_width, 1f).toInt()
    //获取自定义属性：输入框里面光标的颜色
    cursorColor = typedArray.getColor(R.styleable.verify_EditText_cursor_color, ContextCompat.getColor(context, android.R.color.black))
    //获取自定义属性：是否显示光标
    showCursor = typedArray.getBoolean(R.styleable.verify_EditText_show_cursor, false)
    //获取自定义属性：输入框里面光标的高度
    val cursorHeight = typedArray.getDimension(R.styleable.verify_EditText_cursor_height, 20f).toInt()
    //获取自定义属性：输入框之间的间距
    val margin = typedArray.getDimension(R.styleable.verify_EditText_verify_margin, 50f).toInt()
    //获取自定义属性：输入框中文字的大小
    val textSize = pxToSp(context, typedArray.getDimension(R.styleable.verify_EditText_verify_textSize, spToPx(context, 14f).toFloat()).toFloat())
    //获取自定义属性：是否是密文
    val isPassword = typedArray.getBoolean(R.styleable.verify_EditText_verify_password, false)

    //回收TypedArray
    typedArray.recycle()

    // Any count below 2, including 0 or negative, is raised to 2, so the cell lists never end up
    // empty.
    if (cellCount < 2) {
      cellCount = 2
    }

    //初始化输入框
    editText = EditText(context)
    //设置输入的类型
    editText!!.inputType = inputType
    // The EditText only receives keystrokes; its 1×1 size, hidden cursor and null background keep
    // it out of sight while the cells show the text.
    editText!!.layoutParams = LayoutParams(1, 1)//输入框大小为1*1
    editText!!.isCursorVisible = false
    editText!!.background = null
    //设置输入框的最大可输入个数 ===> 具体可输入的验证码个数
    editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(cellCount))

    // Keeps the cells in step with the hidden text; the LengthFilter above stops the text from
    // growing beyond cellCount characters.
    editText!!.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      // Treated as an insertion when nothing was replaced and the new characters still fit. For
      // example, pasting "1234" into an empty 4-cell widget gives start 0, count 4, and the loop
      // fills cells 0 to 3.
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //新增字符时逐个填充格子，否则清空当前格子
        if (before == 0 && count + start <= cellCount) {
          if (count > 1) {
            for (i in start until count + start) {
              setCellText(i, isPassword, passwordVisibleTime,
                      s.subSequence(i, i + 1).toString())
            }
          } else {
            // A single typed character at the end, such as "5" after "12", gives start 2, so
            // s.subSequence(2, 3) lands in cell 2.
            setCellText(start, isPassword, passwordVisibleTime,
                    s.subSequence(start, s.length).toString())
          }
        } else {
          // Deletion path: removing the last of "123" gives start 2, before 1, count 0, so cell 2
          // is emptied and given the normal background again.
          val cell = cellTextViews[start]
          cell.text = ""
          setCellBackground(cell, normalBackground)
        }
      }

      // Runs after each change so the blinking cursor moves to the new first empty cell.
      override fun afterTextChanged(s: Editable) {
        //监听光标位置
        updateCursor()
      }
    })

    // Added before the cells, so the EditText is child 0 and the cells follow it in the row.
    addView(editText)

    // Any tap on the widget sends focus to the hidden EditText, so typing always goes to it.
    setOnClickListener {
      editText?.requestFocus()
      showKeyboard()
    }

    for (i in 0 until cellCount) {
      val cellLayout = RelativeLayout(context)
      // Every cell gets the same width; a height of 0 means wrap content.
      val params = createCellParams(i, margin, cellWidth, cellHeight)
      cellLayout.layoutParams = params
      cellLayouts.add(cellLayout)

      val cellTextView = TextView(context)
      cellTextView.textSize = textSize.toFloat()
      //设置最大行的一个英文字符大小
      cellTextView.maxEms = 1
      //设置最大行的数量
      cellTextView.maxLines = 1
      cellTextView.setTextColor(textColor)
      layoutCell(cellTextView)
      setCellBackground(cellTextView, normalBackground)

      cellLayout.addView(cellTextView)
      cellTextViews.add(cellTextView)

      // Without a cursor, cursorViews stays empty, so updateCursor must check showCursor before it
      // indexes that list.
      if (showCursor) {
        val cursorView = View(context)
        layoutCursor(cursorView, cursorWidth, cursorHeight)
        cellLayout.addView(cursorView)
        cursorViews.add(cursorView)
      }
      cellLayout.setBackgroundColor(Color.BLACK)
      addView(cellLayout)
    }
    // Starts the blink in cell 0, since the text is empty at this point.
    updateCursor()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    //延迟500毫秒弹出软键盘
    editText?.postDelayed({ showKeyboard() }, 500)
  }

  /**
   * Hides the keyboard and cancels the infinite animator when the view is detached, so the blink
   * stops with it.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    hideKeyboard(this)
    // 停止光标动画
    if (cursorAnimator != null) {
      cursorAnimator!!.cancel()
    }
  }

  /**
   * 创建cell的布局
   */
  fun createCellParams(index: Int, margin: Int, cellWidth: Int, cellHeight: Int): LayoutParams {
    // A cellHeight of 0, the attribute default, becomes WRAP_CONTENT. The first cell gets a left
    // margin of -1 px and every later cell gets the configured gap.
    val linearLayout = LayoutParams(cellWidth, if (cellHeight == 0) LayoutParams.WRAP_CONTENT else cellHeight)
    //设置一个验证码中每一块格子的外边距
    if (index == 0) {
      linearLayout.leftMargin = 1 * (-1)
    } else {
      linearLayout.leftMargin = margin
    }
    return linearLayout
  }

  /**
   * 创建cursor的布局
   */
  fun layoutCursor(cursorView: View, cursorWidth: Int, cursorHeight: Int) {
    val relativeLayout = RelativeLayout.LayoutParams(cursorWidth, cursorHeight)
    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_START)//跟随父布局的最小处式样
    relativeLayout.addRule(RelativeLayout.CENTER_VERTICAL)//垂直居中
    // This 6 px start offset is raw pixels, not dp, so the cursor sits at the left edge of the
    // cell.
    relativeLayout.marginStart = 6
    cursorView.layoutParams = relativeLayout
  }

  /**
   * 创建cell（一个验证码格子）的布局
   */
  fun layoutCell(textView: TextView) {
    val linearLayout = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    textView.gravity = Gravity.CENTER
    textView.layoutParams = linearLayout
  }

  /**
   * 获取当前输入的字符
   */
  fun getContent(): String {
    // Returns "" when the EditText is null or its text is empty, so the result is never null.
    return if (TextUtils.isEmpty(editText?.text)) {
      ""
    } else editText?.text.toString()
  }

  /**
   * 展示密码状态
   *
   * @param index  光标坐标
   * @param content    变更的字符
   * @param visibleTime    密码显示的时间
   */
  @SuppressLint("SetTextI18n")
  private fun setCellText(index: Int, isPassword: Boolean, visibleTime: Int, content: String) {
    // In password mode the character shows in plain text first and turns into a dot after
    // visibleTime ms. Each call posts its own delayed switch on that cell.
    val cell = cellTextViews[index]
    cell.text = content
    if (isPassword) {
      //使TextView显示明文
      cell.transformationMethod = HideReturnsTransformationMethod.getInstance()
      //延迟visibleTime毫秒转换为暗文，密码隔了一段时间秒会变成黑点
      cell.postDelayed({
        //使TextView显示隐藏（暗文）
        cell.transformationMethod = PasswordTransformationMethod.getInstance()
      }, visibleTime.toLong())
    }
    setCellBackground(cell, selectedBackground)
  }

  /**
   * 设置验证码文字的背景(输入框的背景)
   */
  private fun setCellBackground(textView: TextView, drawable: Drawable?) {
    // A null drawable leaves the current background in place, so an unset background attribute
    // never clears a cell.
    if (drawable != null) {
      textView.background = drawable
    }
  }

  /**
   * 清除内容的方法
   */
  fun clearContent() {
    // Setting empty text also runs the watcher; the loop below then resets every cell and its
    // background.
    if (editText != null) {
      editText!!.setText("")
    }
    if (cellTextViews != null) {
      for (i in cellTextViews.indices) {
        cellTextViews[i].text = ""
        setCellBackground(cellTextViews[i], normalBackground)
      }
    }
  }

  /**
   * 主要用于初始化一个验证码，并且展示文字
   */
  fun setDefaultContent(content: String) {
    if (editText != null) {
      // setText goes through the LengthFilter and the watcher, and the loop then writes at most
      // cellTextViews.size characters. For example, "123456" on 4 cells fills only cells 0 to 3.
      editText!!.setText(content)
    }
    editText?.requestFocus()
    val contentChar = content.toCharArray()
    val contentLength = Math.min(contentChar.size, cellTextViews.size)
    for (i in 0 until contentLength) {
      val contentText = contentChar[i].toString()
      val cell = cellTextViews[i]
      cell.text = contentText
      setCellBackground(cell, selectedBackground)
    }
  }

  /**
   * 用于弹出软键盘
   */
  private fun showKeyboard() {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses editText, so focus should already be on it; the click listener and setDefaultContent
    // request focus first.
    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
  }

  /**
   * 隐藏软键盘
   */
  fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

  /**
   * 像素转成sp
   */
  fun pxToSp(context: Context, pxValue: Float): Int {
    val fontScale = context.resources.displayMetrics.scaledDensity
    // Rounds to the nearest whole number: 42 px at scaledDensity 3 gives 14.5, which becomes 14
    // sp.
    return (pxValue / fontScale + 0.5f).toInt()
  }

  /**
   * sp转成像素
   */
  fun spToPx(context: Context, spValue: Float): Int {
    val fontScale = context.resources.displayMetrics.scaledDensity
    // Rounds to the nearest whole number: 14 sp at scaledDensity 3 gives 42.5, which becomes 42
    // px.
    return (spValue * fontScale + 0.5f).toInt()
  }

  /**
   * 更新光标位置
   */
  fun updateCursor() {
    if (showCursor) {
      if (cursorAnimator != null) {
        cursorAnimator!!.cancel()
      }
      // Clears every cursor, then blinks only the one at index text length. With 2 characters in 4
      // cells, cell 2 blinks; when all cells are full, none blinks.
      for (i in 0 until cellCount) {
        cursorViews[i].setBackgroundColor(Color.TRANSPARENT)
      }

      // A null EditText or null text counts as length 0, so the first cell gets the cursor.
      val length = editText?.text?.length ?: 0
      if (length < cellCount) {
        setCursorView(cursorViews[length])
      }
    }
  }

  /**
   * 让光标一直闪动
   */
  private fun setCursorView(cursorView: View) {
    // 动画渐变颜色，从我们的颜色到透明色
    cursorAnimator = ObjectAnimator.ofInt(cursorView, "backgroundColor", cursorColor, Color.TRANSPARENT)
    // 如果获取到了动画
    if (cursorAnimator != null) {
      // 设置动画持续时间
      cursorAnimator!!.duration = 1500
      // 设置重复刷新的次数
      cursorAnimator!!.repeatCount = ValueAnimator.INFINITE
      // 设置重复刷新的模式
      cursorAnimator!!.repeatMode = ValueAnimator.RESTART
      // 设置动态演算的Evaluator
      cursorAnimator!!.setEvaluator(TypeEvaluator<Any> { fraction: Float, startValue: Any, endValue: Any -> if (fraction <= 0.5f) startValue else endValue })
      //开始动画
      cursorAnimator!!.start()
    }
  }
}
