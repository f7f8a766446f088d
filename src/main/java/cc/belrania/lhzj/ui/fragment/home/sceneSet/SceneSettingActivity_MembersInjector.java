/*
 * Fills a SceneSettingActivity's injected fields from five Dagger Providers: one for the presenter
 * and four for DAO objects. The constructor or create stores the providers, and injectMembers then
 * calls get() on each one in turn. mPresenter is set through BaseActivity_MembersInjector, and the
 * DAO fields through the static setters here. Those setters assign the fields directly, so the
 * fields must be visible from this package.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneSettingActivity_MembersInjector implements MembersInjector<SceneSettingActivity> {
    /**
     * Each provider is read once per injectMembers call; whether get() returns a new or a shared
     * object depends on how the provider was bound.
     */
    private final Provider<SceneSettingPresenter> mPresenterProvider;
    private final Provider<ProductDao> productDaoProvider;
    private final Provider<ProductsDao> productsDaoProvider;
    private final Provider<MemberInfoDao> memberInfoDaoProvider;
    private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

    public SceneSettingActivity_MembersInjector(
            Provider<SceneSettingPresenter> mPresenterProvider,
            Provider<ProductDao> productDaoProvider,
            Provider<ProductsDao> productsDaoProvider,
            Provider<MemberInfoDao> memberInfoDaoProvider,
            Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.productDaoProvider = productDaoProvider;
        this.productsDaoProvider = productsDaoProvider;
        this.memberInfoDaoProvider = memberInfoDaoProvider;
        this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
    }

    public static MembersInjector<SceneSettingActivity> create(
            Provider<SceneSettingPresenter> mPresenterProvider,
            Provider<ProductDao> productDaoProvider,
            Provider<ProductsDao> productsDaoProvider,
            Provider<MemberInfoDao> memberInfoDaoProvider,
            Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
        return new SceneSettingActivity_MembersInjector(
                mPresenterProvider,
                productDaoProvider,
                productsDaoProvider,
                memberInfoDaoProvider,
                subDeviceInfoDaoProvider);
    }

    @Override
    public void injectMembers(SceneSettingActivity instance) {
        // The presenter goes through the setter in BaseActivity_MembersInjector, while the four
        // DAO fields use the setters below; each assignment is independent of the others.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectProductDao(instance, productDaoProvider.get());
        injectProductsDao(instance, productsDaoProvider.get());
        injectMemberInfoDao(instance, memberInfoDaoProvider.get());
        injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    }

    /**
     * Static setters let other Dagger code assign a single field without building a whole
     * injector.
     */
    public static void injectProductDao(SceneSettingActivity instance, ProductDao productDao) {
        instance.productDao = productDao;
    }

    /**
     * Like the other setters, it assigns whatever it is given, null included, with no check.
     */
    public static void injectProductsDao(SceneSettingActivity instance, ProductsDao productsDao) {
        instance.productsDao = productsDao;
    }

    public static void injectMemberInfoDao(SceneSettingActivity instance, MemberInfoDao memberInfoDao) {
        instance.memberInfoDao = memberInfoDao;
    }

    public static void injectSubDeviceInfoDao(SceneSettingActivity instance,
            SubDeviceInfoDao subDeviceInfoDao) {
        instance.subDeviceInfoDao = subDeviceInfoDao;
    }
}
