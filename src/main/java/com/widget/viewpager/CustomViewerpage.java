/*
 * Extends ViewPager with an optional bottom tab bar whose tabs cross-fade a normal and a selected
 * icon while pages are dragged. An initViewPager overload stores the pages (classes or instances),
 * the tab container, the resource list and the weights. initOvalViewImages then builds one tab per
 * page, initView creates or refills the FragmentPagerCommonAdapter and installs one page listener,
 * and initOvalImages marks the first tab as chosen. The listener, the tab helpers and
 * setCurrentItem share curIndex, oldIndex, the scroll-state flags and the two view lists. Page
 * changes are also passed to the adapter's setFragmentsUpdate.
 */
package com.widget.viewpager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvero.chain.R;
import com.dorvero.chain.ui.base.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewPager，增加底部按钮切换
 * 添加切换图标和文字，若不设置则不启用
 *
 */
public class CustomViewerpage extends ViewPager {
    /**
     * 监听接口，进行监听
     *
     */
    public interface PageChangeListener {
        public void onPageSelected(int position);
    }

    /**
     * Told of each page selection before the adapter and the tabs are updated; null means nobody
     * is told.
     */
    PageChangeListener pageChangeListener;

    /**
     * 当前选中的子页索引
     */
    int curIndex = 0;
    /**
     * 子页切换前的子页索引
     */
    int oldIndex = 0;
    /**
     * 底部按钮主布局layout，CustomViewerpage通过以下四个参数会将子View添加到focusOvalLinear里面
     */
    LinearLayout focusOvalLinear;
    /**
     * Set by the initViewPager overloads; the Fragment overloads store the host fragment's
     * activity.
     */
    FragmentActivity context;
    /**
     * Created on the first initView and reused afterwards; setCurrentItem and initOvalImages call
     * into it, so they need an init first.
     */
    FragmentPagerCommonAdapter starPagerAdapter;
    /**
     * Page classes; when set they win over fragments in initView, and their length gives the tab
     * count and the modulus for curIndex.
     */
    Class<?>[] subViews;
    List<AbstractFragment> fragments;
    /**
     * Three resource ids per tab, in order: normal icon, selected icon, label string; tab i reads
     * entries 3i, 3i+1 and 3i+2, so tab 2 uses 6, 7 and 8.
     */
    List<Integer> ovalList;
    /**
     * Optional per-tab layout weights; with a list, tabs beyond its size keep their inflated
     * params, and without one every tab gets weight 1.
     */
    List<Float> weights;
    /**
     * The page listener added by the last initView, removed before the next one is added.
     */
    OnPageChangeListener pageListener;

    /**
     * 是否可以滚动
     */
    boolean scrollble = true;

    /**
     * 底部按钮正常文字色值
     */
    int normalColor;
    /**
     * 底部按钮选中文字色值
     */
    int choosedColor;
    /**
     * 底部按钮图标
     */
    List<ImageView> imageViewList;
    /**
     * 底部按钮文字
     */
    List<TextView> textViewList;
    /**
     * 是否向左滑动
     */
    boolean left = false;
    /**
     * 是否向右滑动
     */
    boolean right = false;
    /**
     * Set while the user drags (SCROLL_STATE_DRAGGING); the fade then pivots on getCurrentItem.
     */
    boolean isScrolling = false;
    /**
     * Set while settling after a release and cleared on selection; the fade then pivots on
     * oldIndex.
     */
    boolean isScrollingBack = false;

    public CustomViewerpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化CustomViewerpage(自定义样式，在tab上配置文字，图标和layout，在里面定义控件并添加)
     *
     * @param context
     * @param subViews         子页数组
     * @param focusOvalLinear  底部按钮集合的主布局layout
     * @param ovalList         底部按钮对象集合（含有正常，选中状态和内容）
     */
    public void initViewPager(FragmentActivity context, Class[] subViews, LinearLayout focusOvalLinear,
            List<Integer> ovalList) {
        // Delegates with no weights, so each tab gets an equal width.
        initViewPager(context, subViews, focusOvalLinear, ovalList, null);
    }

    /**
     * @param context
     * @param fragments
     */
    public void initViewPager(FragmentActivity context, List<AbstractFragment> fragments) {
        this.context = context;
        this.fragments = fragments;
        // With no tab container the page listener skips every tab update and only notifies.
        this.focusOvalLinear = null;

        initOvalViewImages();

        // 初始化子页
        initView(this.context.getSupportFragmentManager());

        // 初始化底部按钮
        initOvalImages(0);
    }

    /**
     * @param context
     * @param fragments
     */
    public void initViewPager(Fragment context, List<AbstractFragment> fragments) {
        // The host fragment's activity is the context, while the pages go to its child fragment
        // manager below.
        this.context = context.getActivity();
        this.fragments = fragments;
        this.focusOvalLinear = null;

        initOvalViewImages();

        // 初始化子页
        initFragmentView(context.getChildFragmentManager());

        // 通知首个子页加载
        starPagerAdapter.setFragmentsUpdate(0);
    }

    /**
     * 按比例初始化CustomViewerpage(自定义样式，在tab上配置文字，图标和layout，在里面定义控件并添加)
     *
     * @param context
     * @param subViews         子页数组
     * @param focusOvalLinear  底部按钮集合的主布局layout
     * @param ovalList         底部按钮对象集合（含有正常，选中状态和内容）
     * @param weightList       权值集合
     */
    public void initViewPager(FragmentActivity context, Class[] subViews, LinearLayout focusOvalLinear,
            List<Integer> ovalList, List<Float> weightList) {
        this.context = context;
        this.subViews = subViews;
        this.focusOvalLinear = focusOvalLinear;
        this.ovalList = ovalList;
        this.weights = weightList;

        // Must run before initOvalImages, which returns early while imageViewList is null.
        initOvalViewImages();

        // 初始化子页
        initView(this.context.getSupportFragmentManager());

        // 初始化底部按钮
        initOvalImages(0);
    }

    /**
     * 初始化不带底部按钮CustomViewerpage
     *
     * @param context
     * @param subViews         子页数组
     */
    public void initViewPager(Fragment context, Class<?>[] subViews) {
        // Only the classes change; context and the tab fields keep whatever an earlier call left.
        this.subViews = subViews;

        // 初始化子页
        initFragmentView(context.getChildFragmentManager());
    }

    /**
     * 初始化不带底部按钮CustomViewerpage
     *
     * @param context
     * @param subViews         子页数组
     * @param focusOvalLinear  底部按钮集合布局layout
     * @param yesImageId       底部按钮状态：选中
     * @param noImageId        底部按钮状态：未选中
     */
    public void initViewPager(FragmentActivity context, Class[] subViews, LinearLayout focusOvalLinear,
            int yesImageId, int noImageId) {
        this.context = context;
        this.subViews = subViews;
        this.focusOvalLinear = focusOvalLinear;

        // Builds tabs only if ovalList was set earlier, for example through setOvalList.
        initOvalViewImages();
        // 初始化子页
        initView(this.context.getSupportFragmentManager());

        // 初始化底部按钮
        initOvalImages(0);
    }

    public int getNormalColor() {
        return normalColor;
    }

    /**
     * 设置底部按钮文字未选择色值
     *
     * @param normalColor
     */
    public void setNormalColor(int normalColor) {
        // Zero means unset: setOvalTextNormal then leaves the label colors alone.
        this.normalColor = normalColor;
    }

    public int getChoosedColor() {
        return choosedColor;
    }

    /**
     * 设置底部按钮文字选择色值
     *
     * @param choosedColor
     */
    public void setChoosedColor(int choosedColor) {
        // Zero means unset: setOvalTextChoosed then leaves the label color alone.
        this.choosedColor = choosedColor;
    }

    public boolean isScrollble() {
        return scrollble;
    }

    /**
     * 设置ViewPager滚动状态
     *
     * @param scrollble
     */
    public void setScrollble(boolean scrollble) {
        // When false, swipes are neither handled nor intercepted, but setCurrentItem and tab
        // clicks still change pages.
        this.scrollble = scrollble;
    }

    public Class[] getSubViews() {
        return subViews;
    }

    /**
     * 设置子页集合
     *
     * @param subViews
     */
    public void setSubViews(Class[] subViews) {
        // Also changes the modulus the page listener uses; the adapter and the tabs are rebuilt
        // only by the next initView or initOvalViewImages.
        this.subViews = subViews;
    }

    public List<Integer> getOvalList() {
        return ovalList;
    }

    /**
     * 设置底部按钮集合(含有正常，选中状态和内容)
     *
     * @param ovalList
     */
    public void setOvalList(List<Integer> ovalList) {
        // Read only when the tabs are built.
        this.ovalList = ovalList;
    }

    public LinearLayout getFocusOvalLinear() {
        return focusOvalLinear;
    }

    public void setFocusOvalLinear(LinearLayout focusOvalLinear) {
        this.focusOvalLinear = focusOvalLinear;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the touch up to the parent instead of dragging pages.
        if (!scrollble) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置阻止事件分发
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves child views free to handle the gesture.
        if (!scrollble) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 子页初始化
     */
    public void initFragmentView(FragmentManager fm) {
        // Same as initView; callers pass a child fragment manager.
        initView(fm);
    }

    /**
     * 子页初始化
     */
    public void initView(FragmentManager fm) {
        // The first call creates and attaches the adapter; later calls refill the existing one, so
        // the pager keeps the same adapter object.
        if (this.starPagerAdapter == null) {
            if (subViews != null) {
                // Classes take precedence; if both are null on the first call, the adapter stays
                // null and setAdapter(null) is called.
                this.starPagerAdapter = new FragmentPagerCommonAdapter(context, fm, subViews);
            } else if (fragments != null) {
                this.starPagerAdapter = new FragmentPagerCommonAdapter(context, fm, fragments);
            }
            // 初始化子页适配器
            setAdapter(starPagerAdapter);
        } else {
            // Emptying and notifying first makes the pager drop every page (count zero,
            // getItemPosition is POSITION_NONE) before the new pages are added.
            this.starPagerAdapter.clear();
            starPagerAdapter.notifyDataSetChanged();
            if (subViews != null) {
                this.starPagerAdapter.resetFragment(subViews);
            } else if (fragments != null) {
                this.starPagerAdapter.resetFragment(fragments);
            }
            // The second notify makes the pager request the new instances through getItem.
            starPagerAdapter.notifyDataSetChanged();
        }

        // 重写OnPageChangeListener
        OnPageChangeListener listener = new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }

                // Lets the adapter reload the fragment on its first selection after a reset.
                starPagerAdapter.setFragmentsUpdate(position);

                if (focusOvalLinear == null) {
                    return;
                }

                // Wraps on the class count, so with 4 classes position 5 maps to tab 1; subViews
                // must be set whenever a tab bar exists.
                curIndex = (position) % subViews.length;
                // 重置当前按钮
                showOvalImage(oldIndex);
                hideOvalImageChoosed(oldIndex);
                setOvalTextNormal(oldIndex);

                // 设置选中按钮
                showOvalImageChoosed(curIndex);
                hideOvalImage(curIndex);
                setOvalTextChoosed(curIndex);

                // Remembered so the next selection can restore this tab and the settling fade can
                // pivot on it.
                oldIndex = curIndex;

                // Ends the settling phase, so later onPageScrolled calls no longer use oldIndex.
                isScrollingBack = false;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (focusOvalLinear == null) {
                    return;
                }
                // 获取当前索引
                int curItem = getCurrentItem();
                // The tab count bounds the neighbour index, so the last tab has no right neighbour
                // and the first has no left one.
                int count = focusOvalLinear.getChildCount();
                int showAlpha = 0;
                int hideAlpha = 255;
                // These defaults leave showIndex equal to curItem, which skips the fade below when
                // nothing is moving.
                int showIndex = curItem;
                // While settling, the neighbour is taken from oldIndex, the last selected tab,
                // instead of the current item.
                if (isScrollingBack && positionOffsetPixels > 0) {
                    // 左右方向滑动效果值变化
                    if (curItem == position) {
                        right = true;
                        left = false;
                        // 如果当前是最后子页就不用再显示下一位置按钮图标
                        if (oldIndex + 1 < count) {
                            showIndex = oldIndex + 1;
                        }

                        // Dragging toward the next page: position equals the current item and
                        // positionOffset grows from 0 to 1. At 0.25, showAlpha = (int)(0.75*255) =
                        // 191 and hideAlpha = 64, so the neighbour's selected icon sits at 64 and
                        // its normal icon at 191, while the current tab gets the reverse.
                        showAlpha = (int) ((1.0 - positionOffset) * 255.0);
                        hideAlpha = 255 - showAlpha;
                    }

                    if (curItem > position) {
                        right = false;
                        left = true;
                        // 如果当前是第一个子页就不用显示前一位置按钮背景图标
                        if (oldIndex - 1 >= 0) {
                            showIndex = oldIndex - 1;
                        }

                        // Dragging toward the previous page: position is one below the current
                        // item and positionOffset falls from 1 to 0. At 0.75, showAlpha = 191 and
                        // hideAlpha = 64, the same quarter of the way as the other direction.
                        showAlpha = (int) (positionOffset * 255);
                        hideAlpha = 255 - showAlpha;
                    }
                } else if (isScrolling && positionOffsetPixels > 0) {
                    // 左右方向滑动效果值变化
                    if (curItem == position) {
                        right = true;
                        left = false;
                        // 如果当前是最后子页就不用再显示下一位置按钮图标
                        if (curItem + 1 < count) {
                            showIndex = curItem + 1;
                        }

                        showAlpha = (int) ((1.0 - positionOffset) * 255.0);
                        hideAlpha = 255 - showAlpha;
                    }

                    if (curItem > position) {
                        right = false;
                        left = true;
                        // 如果当前是第一个子页就不用显示前一位置按钮背景图标
                        if (curItem - 1 >= 0) {
                            showIndex = curItem - 1;
                        }

                        showAlpha = (int) (positionOffset * 255);
                        hideAlpha = 255 - showAlpha;
                    }
                } else {
                    // No movement: the flags are cleared and showIndex stays curItem, so no alpha
                    // changes.
                    left = false;
                    right = false;
                }

                // 渐显渐暖效果
                if (curItem != showIndex) {
                    // 显示效果
                    setOvalImageChoosedAlpha(showIndex, hideAlpha);
                    // The neighbour's normal icon gets showAlpha and its selected icon (set just
                    // above) gets hideAlpha, so it becomes selected as the drag completes.
                    setOvalImageAlpha(showIndex, showAlpha);

                    // 隐藏效果
                    setOvalImageChoosedAlpha(curItem, showAlpha);
                    // The current tab does the reverse: its selected icon fades out as its normal
                    // icon fades in.
                    setOvalImageAlpha(curItem, hideAlpha);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Both flags are reset first, so after each state change at most one of them is
                // set.
                isScrollingBack = false;
                isScrolling = false;
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    right = false;
                    left = false;
                    isScrolling = false;
                    // Settling covers finishing a page change and snapping back after a release.
                    isScrollingBack = true;
                }
            }
        };
        // Removing the previous listener keeps one listener after repeated initView calls, so tab
        // updates do not stack.
        removeOnPageChangeListener(pageListener);
        pageListener = listener;
        addOnPageChangeListener(listener);

    }

    /**
     * 底部按钮图标初始化（配置底部按钮，在tab上添加）
     */
    public void initOvalViewImages() {
        // No resource list means no tab bar; on a first init imageViewList then stays null, so
        // initOvalImages does nothing.
        if (ovalList == null) {
            return;
        }
        // Fresh lists keep the indices in line with the rebuilt tabs.
        imageViewList = new ArrayList<ImageView>();
        textViewList = new ArrayList<TextView>();
        // The tabs of an earlier init are replaced, not added to.
        if (focusOvalLinear != null) {
            focusOvalLinear.removeAllViews();
        }
        // One tab per page class; ovalList must hold at least three entries per class.
        for (int i = 0, length = subViews.length; i < length; i++) {
            // Inflated without a parent, so the layout params are set explicitly below.
            LinearLayout ovalLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_home, null);

            if (weights != null) {
                if (weights.size() > i) {
                    ovalLayout.setLayoutParams(
                            new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weights.get(i)));
                }
            } else {
                ovalLayout.setLayoutParams(
                        new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            //正常状态图标
            int resImage = ovalList.get(3 * i);
            ImageView image = (ImageView) ovalLayout.findViewById(R.id.homeImage);

            // Icons go on the background because every alpha helper works on getBackground().
            image.setBackgroundResource(resImage);
            //选中状态图标
            int resSelectImage = ovalList.get(3 * i + 1);
            ImageView selectImage = (ImageView) ovalLayout.findViewById(R.id.homeImageS);
            selectImage.setBackgroundResource(resSelectImage);
            //内容
            String text = context.getString(ovalList.get(3 * i + 2));
            TextView textview = (TextView) ovalLayout.findViewById(R.id.item_text);
            textview.setText(text);
            if (focusOvalLinear != null) {
                // The views are listed even without a container, so their indices line up with
                // pages either way.
                focusOvalLinear.addView(ovalLayout);
            }
            // Two entries per tab: normal at 2i, selected at 2i+1; the getters rely on this order.
            imageViewList.add(image);
            imageViewList.add(selectImage);
            textViewList.add(textview);
            final int index = i;
            ovalLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Smooth scroll through the overridden setCurrentItem, which also updates the
                    // adapter.
                    setCurrentItem(index, true);
                }
            });
        }
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * 设置当前子页索引
     */
    @Override
    public void setCurrentItem(int item) {
        // Jumps without animation.
        setCurrentItem(item, false);
    }

    /**
     * 设置当前子页索引
     *
     * @param item        当前索引
     * @param smoothScroll 是否平滑效果
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        // Item must be within the adapter's count. A later call for the same page, such as the one
        // from onPageSelected, does not reload it again, because the first call sets the
        // fragment's first-load flag.
        starPagerAdapter.setFragmentsUpdate(item);
    }

    public void initOvalImages(int index) {
        if (imageViewList == null) {
            return;
        }
        // 选中ico背景view和子页view数量
        int count = imageViewList.size() / 2;
        // Every tab is reset, so alphas left by a fade do not linger.
        for (int i = 0; i < count; i++) {
            if (index == i) {
                showOvalImageChoosed(index);
                hideOvalImage(index);
                setOvalTextChoosed(index);
            } else {
                hideOvalImageChoosed(i);
                showOvalImage(i);
                setOvalTextNormal(i);
            }
        }
        // Also reloads the chosen page's fragment if it has not been shown since the last reset.
        starPagerAdapter.setFragmentsUpdate(index);
    }

    public ImageView getOvalImage(int index) {
        // Tab 1 maps to list slot 2; an index out of range, or no tabs, gives null.
        if (imageViewList != null && index < imageViewList.size() / 2 && index >= 0) {
            return imageViewList.get(index * 2);
        }
        return null;
    }

    public ImageView getOvalImageChoosed(int index) {
        if (imageViewList != null && index < imageViewList.size() / 2 && index >= 0) {
            // The selected icon of tab i is slot 2i+1, so tab 1 maps to slot 3.
            return imageViewList.get(index * 2 + 1);
        }
        return null;
    }

    public TextView getOvalText(int index) {
        if (textViewList != null && index < textViewList.size() && index >= 0) {
            return textViewList.get(index);
        }
        return null;
    }

    public void setOvalTextChoosed(int index) {
        // A choosedColor of 0 counts as unset and leaves the color unchanged.
        if (choosedColor != 0 && textViewList != null && index < textViewList.size() && index >= 0) {
            TextView textview = textViewList.get(index);
            textview.setTextColor(choosedColor);
        }
    }

    public void setOvalTextNormal(int index) {
        if (normalColor != 0 && textViewList != null && index < textViewList.size() && index >= 0) {
            TextView textview = textViewList.get(index);
            textview.setTextColor(normalColor);
        }
    }

    /**
     * 显示选中图标
     */
    public boolean showOvalImageChoosed(int index) {
        ImageView image = getOvalImageChoosed(index);
        if (image != null) {
            // Alpha is set on the background drawable, not on the view, so these icons need a
            // background.
            image.getBackground().setAlpha(255);
            return true;
        }
        return false;
    }

    /**
     * 隐藏选中图标
     */
    public boolean hideOvalImageChoosed(int index) {
        ImageView image = getOvalImageChoosed(index);
        if (image != null) {
            image.getBackground().setAlpha(0);
            return true;
        }
        return false;
    }

    /**
     * 显示按钮图标
     */
    public boolean showOvalImage(int index) {
        ImageView image = getOvalImage(index);
        if (image != null) {
            image.getBackground().setAlpha(255);
            return true;
        }
        return false;
    }

    /**
     * 隐藏按钮图标
     */
    public boolean hideOvalImage(int index) {
        ImageView image = getOvalImage(index);
        if (image != null) {
            image.getBackground().setAlpha(0);
            return true;
        }
        return false;
    }

    /**
     * 设置按钮图标透明度
     *
     * @param index
     * @param alpha 透明度
     */
    public boolean setOvalImageAlpha(int index, int alpha) {
        ImageView image = getOvalImage(index);
        if (image != null) {
            // Takes 0 to 255, as computed by the page listener.
            image.getBackground().setAlpha(alpha);
            return true;
        }
        return false;
    }

    /**
     * 设置选中图标透明度
     *
     * @param index
     * @param alpha 透明度
     */
    public boolean setOvalImageChoosedAlpha(int index, int alpha) {
        ImageView image = getOvalImageChoosed(index);
        if (image != null) {
            image.getBackground().setAlpha(alpha);
            return true;
        }
        return false;
    }

    /**
     * 替换底部按钮图标
     *
     */
    public void replaceImage(int index, ImageView normalImg, ImageView selectImg) {

        // Both list slots of the tab must exist: index 1 needs at least four entries.
        if (imageViewList == null || (index + 1) * 2 > imageViewList.size()) {
            return;
        }
        // The two icons share one frame in the tab; they are swapped there and the label stays.
        ViewGroup layout = (ViewGroup) getOvalImage(index).getParent();
        // Clears the frame that holds both icons of this tab.
        layout.removeAllViews();
        // 两次删除同一位置，即删除该按钮的正常和选中图标
        imageViewList.remove(2 * index);
        imageViewList.remove(2 * index);
        // Normal before selected keeps the 2i/2i+1 order; the new views need a background drawable
        // for the alpha helpers.
        imageViewList.add(2 * index, normalImg);
        imageViewList.add(2 * index + 1, selectImg);
        layout.addView(normalImg);
        // Added last, the selected icon draws above the normal one.
        layout.addView(selectImg);
        // Reapplies the show/hide state to the new icons around the current tab, and also notifies
        // the adapter for that page.
        initOvalImages(curIndex);
    }

    public void notifyDataSetChanged() {
        // Before any init there is no adapter and nothing happens.
        if (starPagerAdapter != null) {
            starPagerAdapter.notifyDataSetChanged();
        }
    }

}
