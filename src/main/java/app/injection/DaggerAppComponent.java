/*
 * Builds the application's dependency graph and injects the App. The constructor turns the App
 * instance and the module objects into a chain of providers: shared preferences and the user
 * session first, then API clients, then remote and local data sources, then repositories and
 * registries. Screen injector providers are field initializers, each given this component, and
 * dispatchingAndroidInjector collects them by class. inject(Object) stores that dispatcher and the
 * user repository on the App. Many later fields are plain aliases, so several names hand out one
 * provider object. Each provider is passed its inputs when it is built, so a field must be
 * assigned before any line that reads it.
 */
package app.injection;

import android.content.SharedPreferences;

import api.ProductApi;
import app.gardevo.GardeVoFragment;
import app.awards.BraleTecFragment2;
import app.config.ConfigModule;
import app.data.DataModule;
import app.data.scan.AuthLocalDataSource;
import app.domain.scan.ItemDao;
import app.domain.scan.CatalogDao;
import app.domain.scan.ProductDao;
import app.domain.scan.UserProfileDao;
import app.domain.scan.OfflineProductDao;
import app.network.api.AuthApi2;

import app.network.api.CatalogApi;
import app.network.api.RelevoApi;
import app.network.api.ProfileApi2;
import app.network.api.InventoryApi2;
import javax.inject.Provider;
import app.di.map.InjectorMap;
import app.history.HistoryFragment;
import app.network.api.MiscApi;
import app.network2.NetworkStatusLiveData;
import app.brarovia.BraroViaApi;
import app.payment.PaymentCardFragment;
import app.preferences.PreferencesModule;
import app.provider.ValueProvider;
import app.provider.ViewModelKeyFactory;
import app.registry.BrowserSwitchResultHolder;
import app.registry.BrowserSwitchResultHolderFactory;
import app.registry.LevelUpRegistry;
import app.registry.LevelUpRegistryFactory;
import app.registry.DashboardCallRegistry;
import app.registry.DashboardCallRegistryFactory;
import app.registry.MainNavigatorRegistry;
import app.registry.MainNavigatorRegistryFactory;
import app.registry.NavigationRegistry;
import app.registry.NavigationRegistryFactory;
import app.registry.NotificationsCountRegistry;
import app.registry.NotificationsCountRegistryFactory;
import app.registry.OpenMyQrCodeDialogRegistry;
import app.registry.OpenMyQrCodeDialogRegistryFactory;
import app.registry.PaymentsHolderRegistry;
import app.registry.PaymentsHolderRegistryFactory;
import app.registry.PickApiUrlRegistry;
import app.registry.PickApiUrlRegistryFactory;
import app.registry.RequestLocationRegistry;
import app.registry.RequestLocationRegistryFactory;
import session.SessionHelper;
import app.registry.SessionHelperFactory;
import app.registry.StartupRegistry;
import app.registry.StartupRegistryFactory;
import app.remote.RemoteModule;
import api.SyncApi;
import api.RestaurantApi;

import api.UserApi;
import api.ItemApi;
import app.terms.TermsModule;
import community.CommunityFragment;
import devsettings.PickApiUrlActivity;
import fcm.VersionApi;
import app.support.ScreenTracker;
import modules.helper.HelperModule;
import modules.repository.RepositoryModule;
import modules.services.ServicesModule;
import payments.PaymentsApi;
import providers.AppProviderFactory;
import providers.AuthDataFactory;
import providers.AuthDataSourceFactory;
import providers.AppUtils;
import providers.ContextProviderFactory;
import providers.MetaCategoryDataFactory;
import providers.RestaurantDataFactory;
import providers.ScanDataSourceFactory;
import providers.SessionProviderFactory;
import providers.DashboardDataFactory;
import providers.DashboardDataSourceFactory;
import providers.DatabaseProviderFactory;
import providers.HomeDataSourceFactory;
import providers.LocaleProviderFactory;
import providers.NotificationsProviderFactory;
import providers.OptionsProviderFactory;
import providers.RemoteDataFactory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvanix.App;
import com.zalvanix.data.network.AuthApi;
import com.zalvanix.data.network.AuthApiModule;
import com.zalvanix.data.network.AuthApiModule_GetAuthApiFactory;
import com.zalvanix.data.network.ContactUsApi;
import com.zalvanix.data.network.ContactUsApiModule;
import com.zalvanix.data.network.ContactUsApiModule_ApiFactory;
import com.zalvanix.data.network.DashboardApi;
import com.zalvanix.data.network.DashboardApiModule;
import com.zalvanix.data.network.DashboardApiModule_DashboardApiFactory;
import com.zalvanix.data.network.HomeApi;
import com.zalvanix.data.network.HomeApiModule;
import com.zalvanix.data.network.HomeApiModule_ApiFactory;
import com.zalvanix.data.network.InventoryApi;
import com.zalvanix.data.network.InventoryApiModule;
import com.zalvanix.data.network.InventoryApiModule_InventoryApiFactory;
import com.zalvanix.data.network.ProfileApi;
import com.zalvanix.data.network.ProfileApiModule;
import com.zalvanix.data.network.ProfileApiModule_ProfileApiFactory;
import com.zalvanix.data.network.ScanApi;
import com.zalvanix.data.network.ScanApiModule;
import com.zalvanix.data.network.ScanApiModule_ApiFactory;
import com.zalvanix.database.AppDatabase;
import com.zalvanix.fcm.RelevoMessagingService;
import com.zalvanix.screens.gardeVo.OfflineItemDialog;
import com.zalvanix.screens.addPaymentMethod.AddPaymentMethodFragment;
import com.zalvanix.screens.cantExtendInfo.CantExtendInfoDialog;
import com.zalvanix.screens.completeProfile.CompleteProfileDialog;
import com.zalvanix.screens.completeProfile.CompleteProfileWithReturnDialog;
import com.zalvanix.screens.dashboard.DashboardFragment;
import com.zalvanix.screens.deleteAccount.DeleteAccountDialog;
import com.zalvanix.screens.delivery.DeliveryDialog;
import com.zalvanix.screens.extendRelevo.ExtendRelevoDialog;
import com.zalvanix.screens.feedback.contact.ContactUsFragment;
import com.zalvanix.screens.feedback.emoji.EmojiFeedbackDialog;
import com.zalvanix.screens.feedback.send.SendFeedbackDialog;
import com.zalvanix.screens.feedback.thanks.ThanksForFeedbackDialog;
import com.zalvanix.screens.forgotPassword.ForgotPasswordDialog;
import com.zalvanix.screens.hns.BraroViaScoreFragment;
import com.zalvanix.screens.hns.BraroViaScoreInfoDialog;
import com.zalvanix.screens.home.HomeDependencyProvider;
import com.zalvanix.screens.home.HomeFragment;
import com.zalvanix.screens.hygiene.HygieneDialog;
import com.zalvanix.screens.inventory.InventoryFragment;
import com.zalvanix.screens.levelUpDialog.LevelUpDialog;
import com.zalvanix.screens.listview.ListViewFragment;
import com.zalvanix.screens.login.LoginFragment;
import com.zalvanix.screens.logout.LogoutDialog;
import com.zalvanix.screens.obreRel.SelectMetaCategoryDialog;
import com.zalvanix.screens.more.MoreApi;
import com.zalvanix.screens.more.MoreFragment;
import com.zalvanix.screens.braleTec.BraleTecFragment;
import com.zalvanix.screens.myQrCode.MyQrCodeDialog;
import com.zalvanix.screens.notifications.NotificationDialog;
import com.zalvanix.screens.notifications.NotificationsApi;
import com.zalvanix.screens.notifications.NotificationsFragment;
import com.zalvanix.screens.outsideTerms.OutsideTermsFragment;
import com.zalvanix.screens.pickCityDialog.PickCityDialog;
import com.zalvanix.screens.profile.ProfileFragment;
import com.zalvanix.screens.profileCreatedSuccessfully.ProfileCreatedSuccessfullyFragment;
import com.zalvanix.screens.returnScreen.ReturnConfirmationFragment;
import com.zalvanix.screens.returnScreen.ReturnFragment;
import com.zalvanix.screens.scan.ScanConfirmationFragment;
import com.zalvanix.screens.scan.ScanFragment;
import com.zalvanix.screens.selectPayment.SelectPaymentFragment;
import com.zalvanix.screens.sepaPayment.ConfirmSepaDeletionDialog;
import com.zalvanix.screens.sepaPayment.SepaPaymentFragment;
import com.zalvanix.screens.signup.SignUpFragment;
import com.zalvanix.screens.signupPayment.SignUpPaymentFragment;
import com.zalvanix.screens.signupPayment.SignUpPaymentInfoDialog;
import com.zalvanix.screens.signupPayment.SignUpSepaPaymentFragment;
import com.zalvanix.screens.signupTerms.SignUpTermsFragment;
import com.zalvanix.screens.signupTerms.TermsApi;
import com.zalvanix.screens.splash.MainActivity;
import com.zalvanix.screens.transfer.TransferDialog;
import com.zalvanix.screens.update.UpdateDialog;
import com.zalvanix.screens.webViews.WebViewFragment;
import com.zalvanix.screens.webViews.WebViewWithLogoFragment;
import com.zalvanix.session.PersistentUserSession;
import com.zalvanix.session.PersistentUserSession_Factory;
import com.zalvanix.session.UserRepository;
import com.zalvanix.session.UserSessionModule;
import com.zalvanix.session.UserSessionModule_UserSessionFactory;
import com.zalvanix.widgets.ActiveRelevosLargeWidget;
import com.zalvanix.widgets.ActiveRelevosMediumWidget;
import com.zalvanix.widgets.ActiveRelevosSmallWidget;
import com.zalvanix.workers.SyncBorrowedItemWorker;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Overrides inject(Object) and syncBorrowedItemWorkerFactory from AppComponent.
 * dispatchingAndroidInjector is public as well, and member injectors such as
 * ForgotPasswordDialogMembersInjector call it for child fragments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference that always equals this; syncBorrowedItemWorkerFactory passes it to each worker
   * factory it creates.
   */
  public final DaggerAppComponent component = this;

  /**
   * These injector providers are field initializers, so they run before the constructor body. Each
   * receives this while every provider field assigned in the constructor is still null. Anything
   * that reads component fields when it is created, as ForgotPasswordDialogMembersInjector's
   * constructor does, sees null unless it is created after the constructor returns.
   */
  public LoginFragmentInjectorFactoryProvider loginFragmentInjectorProvider = new LoginFragmentInjectorFactoryProvider(this);

  public SignUpFragmentBuilderProvider signUpFragmentInjectorProvider = new SignUpFragmentBuilderProvider(this);

  public DashboardFragmentBuilderProvider dashboardFragmentInjectorProvider = new DashboardFragmentBuilderProvider(this);

  /**
   * Registered in dispatchingAndroidInjector under GardeVoFragment.
   */
  public ElementBuilderProvider activeItemsFragmentInjectorProvider = new ElementBuilderProvider(this);

  public HistoryFragmentInjectorProvider historyFragmentInjectorProvider = new HistoryFragmentInjectorProvider(this);

  public CommunityFragmentInjectorProvider communityFragmentInjectorProvider = new CommunityFragmentInjectorProvider(this);

  public BraroViaScoreFragmentBuilderProvider braroViaScoreFragmentInjectorProvider = new BraroViaScoreFragmentBuilderProvider(this);

  /**
   * Registered under PaymentCardFragment.
   */
  public CardBuilderProvider paymentCardFragmentInjectorProvider = new CardBuilderProvider(this);

  /**
   * Registered under MoreFragment.
   */
  public ProvidesMoreFragmentInjectorFactory moreFragmentInjectorProvider = new ProvidesMoreFragmentInjectorFactory(this);

  public BraleTecFragmentBuilderProvider braleTecFragmentInjectorProvider = new BraleTecFragmentBuilderProvider(this);

  public AddPaymentMethodFragmentInjectorFactoryProvider addPaymentMethodFragmentInjectorProvider = new AddPaymentMethodFragmentInjectorFactoryProvider(this);

  public ContactUsFragmentBuilderProvider contactUsFragmentInjectorProvider = new ContactUsFragmentBuilderProvider(this);

  /**
   * Registered under NotificationsFragment, not a more screen.
   */
  public ProvidesMoreScreenProvider notificationsFragmentInjectorProvider = new ProvidesMoreScreenProvider(this);

  public WebViewFragmentBuilderProvider webViewFragmentInjectorProvider = new WebViewFragmentBuilderProvider(this);

  /**
   * Registered under WebViewWithLogoFragment.
   */
  public SupportFragmentBuilderProvider webViewWithLogoFragmentInjectorProvider = new SupportFragmentBuilderProvider(this);

  public ListViewFragmentInjectorProvider listViewFragmentInjectorProvider = new ListViewFragmentInjectorProvider(this);

  public ProfileInjectorFactoryProvider profileFragmentInjectorProvider = new ProfileInjectorFactoryProvider(this);

  public MainActivityInjectorFactoryProvider mainActivityInjectorProvider = new MainActivityInjectorFactoryProvider(this);

  public InventoryFragmentBuilderProvider inventoryFragmentInjectorProvider = new InventoryFragmentBuilderProvider(this);

  public PickCityDialogInjectorFactoryProvider pickCityDialogInjectorProvider = new PickCityDialogInjectorFactoryProvider(this);

  public LevelUpDialogInjectorFactoryProvider levelUpDialogInjectorProvider = new LevelUpDialogInjectorFactoryProvider(this);

  public ForgotPasswordDialogInjectorFactoryProvider forgotPasswordDialogInjectorProvider = new ForgotPasswordDialogInjectorFactoryProvider(this);

  public BraroViaScoreInfoDialogBuilderProvider braroViaScoreInfoDialogInjectorProvider = new BraroViaScoreInfoDialogBuilderProvider(this);

  public LogoutDialogInjectorProvider logoutDialogInjectorProvider = new LogoutDialogInjectorProvider(this);

  public HomeFragmentBuilderProvider homeFragmentInjectorProvider = new HomeFragmentBuilderProvider(this);

  public ProvidesReturnScreenProvider returnFragmentInjectorProvider = new ProvidesReturnScreenProvider(this);

  public ReturnConfirmationFragmentInjectorProvider returnConfirmationFragmentInjectorProvider = new ReturnConfirmationFragmentInjectorProvider(this);

  public ScanFragmentBuilderProvider scanFragmentInjectorProvider = new ScanFragmentBuilderProvider(this);

  public ScanConfirmationFragmentInjectorProvider scanConfirmationFragmentInjectorProvider = new ScanConfirmationFragmentInjectorProvider(this);

  /**
   * Registered under RelevoMessagingService, so the messaging service is injected through the same
   * map as the screens.
   */
  public OrderBuilderProvider messagingServiceInjectorProvider = new OrderBuilderProvider(this);

  /**
   * Registered under PickApiUrlActivity.
   */
  public SettingsInjectorFactoryProvider pickApiUrlActivityInjectorProvider = new SettingsInjectorFactoryProvider(this);

  /**
   * Registered under MyQrCodeDialog.
   */
  public WalletBuilderProvider myQrCodeDialogInjectorProvider = new WalletBuilderProvider(this);

  /**
   * Registered under SelectPaymentFragment.
   */
  public CheckoutBuilderProvider selectPaymentFragmentInjectorProvider = new CheckoutBuilderProvider(this);

  /**
   * Registered under SepaPaymentFragment.
   */
  public SepaBuilderProvider sepaPaymentFragmentInjectorProvider = new SepaBuilderProvider(this);

  public CompleteProfileDialogBuilderProvider completeProfileDialogInjectorProvider = new CompleteProfileDialogBuilderProvider(this);

  public TransferDialogBuilderProvider transferDialogInjectorProvider = new TransferDialogBuilderProvider(this);

  /**
   * Registered under ConfirmSepaDeletionDialog, not ForgotPasswordDialog;
   * forgotPasswordDialogInjectorProvider is the entry for that dialog.
   */
  public ProvidesForgotPasswordProvider confirmSepaDeletionDialogInjectorProvider = new ProvidesForgotPasswordProvider(this);

  /**
   * Registered under BraleTecFragment2.
   */
  public CouponBuilderProvider awardDetailsFragmentInjectorProvider = new CouponBuilderProvider(this);

  public DeleteAccountDialogInjectorProvider deleteAccountDialogInjectorProvider = new DeleteAccountDialogInjectorProvider(this);

  public SelectMetaCategoryDialogInjectorProvider selectMetaCategoryDialogInjectorProvider = new SelectMetaCategoryDialogInjectorProvider(this);

  public ProfileCreatedSuccessfullyFragmentInjectorProvider profileCreatedSuccessfullyFragmentInjectorProvider = new ProfileCreatedSuccessfullyFragmentInjectorProvider(this);

  public UpdateDialogBuilderProvider updateDialogInjectorProvider = new UpdateDialogBuilderProvider(this);

  /**
   * Registered under CompleteProfileWithReturnDialog.
   */
  public ProfileDialogBuilderProvider completeProfileWithReturnDialogInjectorProvider = new ProfileDialogBuilderProvider(this);

  public ExtendRelevoDialogInjectorFactoryProvider extendDialogInjectorProvider = new ExtendRelevoDialogInjectorFactoryProvider(this);

  public CantExtendInfoProvider cantExtendInfoDialogInjectorProvider = new CantExtendInfoProvider(this);

  public SignUpPaymentFragmentInjectorFactoryProvider signUpPaymentFragmentInjectorProvider = new SignUpPaymentFragmentInjectorFactoryProvider(this);

  public SignUpSepaPaymentFragmentInjectorFactoryProvider signUpSepaPaymentFragmentInjectorProvider = new SignUpSepaPaymentFragmentInjectorFactoryProvider(this);

  public SignUpTermsFragmentInjectorProvider signUpTermsFragmentInjectorProvider = new SignUpTermsFragmentInjectorProvider(this);

  public SignUpPaymentInfoDialogInjectorProvider signUpPaymentInfoDialogInjectorProvider = new SignUpPaymentInfoDialogInjectorProvider(this);

  public OutsideTermsFragmentInjectorProvider outsideTermsFragmentInjectorProvider = new OutsideTermsFragmentInjectorProvider(this);

  public NotificationDialogInjectorProvider notificationDialogInjectorProvider = new NotificationDialogInjectorProvider(this);

  public DeliveryDialogInjectorProvider deliveryDialogInjectorProvider = new DeliveryDialogInjectorProvider(this);

  /**
   * Registered under EmojiFeedbackDialog.
   */
  public ComponentBuilderProvider emojiFeedbackDialogInjectorProvider = new ComponentBuilderProvider(this);

  /**
   * Registered under SendFeedbackDialog.
   */
  public ProvidesFeedbackProvider sendFeedbackDialogInjectorProvider = new ProvidesFeedbackProvider(this);

  /**
   * Registered under ThanksForFeedbackDialog.
   */
  public SheetBuilderProvider thanksForFeedbackDialogInjectorProvider = new SheetBuilderProvider(this);

  /**
   * Registered under OfflineItemDialog.
   */
  public OverlayDialogBuilderProvider offlineItemDialogInjectorProvider = new OverlayDialogBuilderProvider(this);

  /**
   * Registered under HygieneDialog.
   */
  public PopupDialogBuilderProvider hygieneDialogInjectorProvider = new PopupDialogBuilderProvider(this);

  /**
   * Registered under ActiveRelevosSmallWidget; the medium and large widgets follow with their own
   * providers.
   */
  public SmallWidgetBuilderProvider smallWidgetInjectorProvider = new SmallWidgetBuilderProvider(this);

  public ActiveRelevosMediumWidgetInjectorFactoryProvider mediumWidgetInjectorProvider = new ActiveRelevosMediumWidgetInjectorFactoryProvider(this);

  /**
   * Registered under ActiveRelevosLargeWidget.
   */
  public AddressBuilderProvider largeWidgetInjectorProvider = new AddressBuilderProvider(this);

  /**
   * The only constructor-free provider built in a field initializer: it needs no other field, so
   * it is ready before the constructor body runs. inject(Object) calls get() on it.
   */
  public Provider<StartupRegistry> startupRegistryProvider = ViewModelKeyFactory.provider(StartupRegistryFactory.InstanceHolder.INSTANCE);

  /**
   * Wraps the App passed to the constructor. It is the root input for shared preferences,
   * analytics, the database, app utils, the network status source and the scan local source.
   */
  public ValueProvider appInstanceProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<PersistentUserSession> persistentUserSessionProvider;

  public Provider<UserRepository> userRepositoryProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Both API client paths read this one registry provider: authRemoteDataFactory and
   * homeDependencyProvider are built from it. pickApiUrlRegistryProvider and pickApiUrlProvider
   * are later set to this same object.
   */
  public Provider<PickApiUrlRegistry> apiClientSettingsProvider;

  /**
   * Kept unwrapped and passed as is to the auth API factory. Unlike homeDependencyProvider, it
   * gets no session helper.
   */
  public RemoteDataFactory authRemoteDataFactory;

  public Provider<AuthApi> authApiProvider;

  public Provider<AuthApi2> authRemoteDataSourceProvider;

  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<AuthLocalDataSource> authLocalDataSourceProvider;

  /**
   * The auth repository, joining the auth remote and local data sources.
   * ForgotPasswordDialogMembersInjector builds its view-model factory from it.
   */
  public Provider<api.AuthApi2> apiAuthApi2Provider;

  /**
   * Read by ForgotPasswordDialogMembersInjector under this name. localeProvider and
   * notificationsProviderFactory are later set to the same object.
   */
  public NotificationsProviderFactory localeProviderFactory;

  public Provider<NetworkStatusLiveData> activityHelperProvider;

  public Provider<SessionHelper> sessionHelperProvider;

  public Provider<NavigationRegistry> navigationRegistryProvider;

  public Provider<MainNavigatorRegistry> mainNavigatorRegistryProvider;

  public Provider<RequestLocationRegistry> requestLocationRegistryProvider;

  /**
   * Built from the API client module, the user repository, the URL registry and the session
   * helper. Every API provider except authApiProvider is created from this one object.
   */
  public HomeDependencyProvider homeDependencyProvider;

  public Provider<DashboardApi> dashboardApiProvider;

  public Provider<MiscApi> dashboardRemoteDataSourceProvider;

  public Provider<ItemDao> dashboardLocalDataSourceProvider;

  public Provider<SyncApi> dashboardRepositoryProvider;

  public Provider<AppUtils> appUtilsProvider;

  public Provider<DashboardCallRegistry> dashboardCallRegistryProvider;

  public Provider<NotificationsCountRegistry> notificationsCountRegistryProvider;

  public Provider<OpenMyQrCodeDialogRegistry> openMyQrCodeDialogRegistryProvider;

  public Provider<NotificationsApi> notificationsApiProvider;

  public Provider<BraroViaApi> miscApiProvider;

  public Provider<InventoryApi> inventoryApiProvider;

  public Provider<RelevoApi> inventoryRemoteDataSourceProvider;

  public Provider<ProductDao> inventoryLocalDataSourceProvider;

  public Provider<ProductApi> inventoryRepositoryProvider;

  public Provider<MoreApi> moreApiProvider;

  public Provider<PickApiUrlRegistry> pickApiUrlRegistryProvider;

  public Provider<ContactUsApi> contactUsApiProvider;

  public Provider<ProfileApi> profileApiProvider;

  public Provider<ProfileApi2> profileRemoteDataSourceProvider;

  public Provider<UserProfileDao> profileLocalDataSourceProvider;

  public Provider<UserApi> profileRepositoryProvider;

  public Provider<ProductApi> productApiProvider;

  public Provider<PaymentsHolderRegistry> paymentsHolderRegistryProvider;

  public Provider<HomeApi> homeApiProvider;

  public Provider<CatalogApi> homeRemoteDataSourceProvider;

  public Provider<CatalogDao> homeLocalDataSourceProvider;

  public Provider<RestaurantApi> homeRepositoryProvider;

  public Provider<PaymentsApi> paymentsApiProvider;

  public Provider<ScanApi> scanApiProvider;

  public Provider<InventoryApi2> scanRemoteDataSourceProvider;

  public Provider<OfflineProductDao> scanLocalDataSourceProvider;

  /**
   * Unwrapped. It is passed to the scan repository as a third input beside the remote and local
   * scan sources.
   */
  public ContextProviderFactory scanDependencyFactory;

  public Provider<ItemApi> scanRepositoryProvider;

  public Provider<VersionApi> versionApiProvider;

  public LocaleProviderFactory optionsProviderFactory;

  public Provider<TermsApi> termsApiProvider;

  /**
   * The registries and repositories below are the same providers as above, under the names the
   * screen injectors read them by.
   */
  public Provider<LevelUpRegistry> levelUpRegistryProvider;

  /**
   * A new provider, like levelUpRegistryProvider just above. registryProvider and
   * scannerRequestRegistryProvider are later set to this same object.
   */
  public Provider<BrowserSwitchResultHolder> requestOpenScannerRegistryProvider;

  /**
   * Aliases of requestOpenScannerRegistryProvider, so all three names return one provider object.
   */
  public Provider<BrowserSwitchResultHolder> registryProvider;

  public Provider<BrowserSwitchResultHolder> scannerRequestRegistryProvider;

  /**
   * These three are all set to mainNavigatorRegistryProvider in the constructor.
   */
  public Provider<MainNavigatorRegistry> mainRouterProvider;

  public Provider<MainNavigatorRegistry> mainNavigatorProvider;

  public Provider<MainNavigatorRegistry> settingsRepositoryProvider;

  public Provider<PickApiUrlRegistry> pickApiUrlProvider;

  public Provider<PaymentsHolderRegistry> paymentsHolderProvider;

  public Provider<NotificationsCountRegistry> notificationsCountProvider;

  /**
   * Both are set to localeProviderFactory.
   */
  public NotificationsProviderFactory localeProvider;

  public NotificationsProviderFactory notificationsProviderFactory;

  /**
   * Repository aliases: each is set to the matching repository provider built earlier, for scan,
   * profile, dashboard and home.
   */
  public Provider<ItemApi> itemApiProvider;

  public Provider<UserApi> userApiProvider;

  public Provider<SyncApi> syncApiProvider;

  public Provider<RestaurantApi> restaurantApiProvider;

  /**
   * Set to activityHelperProvider.
   */
  public Provider<NetworkStatusLiveData> networkObserverProvider;

  /**
   * Both are set to paymentsApiProvider.
   */
  public Provider<PaymentsApi> localeSourceProvider;

  public Provider<PaymentsApi> localeContextProvider;

  /**
   * Set to inventoryRepositoryProvider, as productApiProvider also is.
   */
  public Provider<ProductApi> injectedDependencyProvider;

  /**
   * Raw type set to miscApiProvider, so get() through this name returns Object and callers must
   * cast.
   */
  public Provider sourceProvider;

  /**
   * Several parameters share a type: five helper.ActivityHelper, two ServicesModule, two
   * ScreenTracker and two ConfigModule. Swapping two arguments of one type still compiles but
   * wires the wrong module into a provider, so argument order matters.
   */
  public DaggerAppComponent(helper.ActivityHelper apiClientModule, HelperModule helperModule,
      PreferencesModule preferencesModule, UserSessionModule userSessionModule, helper.ActivityHelper databaseModule,
      helper.ActivityHelper appUtilsModule, ServicesModule scanServicesModule, DataModule dataModule,
      RepositoryModule repositoryModule, DashboardApiModule dashboardApiModule, AuthApiModule authApiModule,
      InventoryApiModule inventoryApiModule, helper.ActivityHelper moreModule, ServicesModule notificationsModule,
      ProfileApiModule profileApiModule, ContactUsApiModule contactUsApiModule, helper.ActivityHelper miscApiModule,
      ScreenTracker paymentsModule, ScanApiModule scanApiModule, HomeApiModule homeApiModule,
      RemoteModule remoteModule, ConfigModule productApiModule, ConfigModule configModule,
      ScreenTracker analyticsModule, TermsModule termsModule, App app) {
    // Fails with a NullPointerException carrying this message before any provider exists, so no
    // provider is ever built around a null App.
    Objects.requireNonNull(app, "instance cannot be null");
    appInstanceProvider = new ValueProvider<>(app);
    // Start of the session chain: preferences from the App feed PersistentUserSession, which feeds
    // userRepositoryProvider. The user repository then feeds the API client factories, the session
    // helper and the payments holder registry, so these lines must stay ahead of those.
    sharedPreferencesProvider = ViewModelKeyFactory.provider(new SessionProviderFactory(preferencesModule, appInstanceProvider, 1));
    persistentUserSessionProvider = ViewModelKeyFactory.provider(PersistentUserSession_Factory.create(sharedPreferencesProvider));
    userRepositoryProvider = ViewModelKeyFactory.provider(UserSessionModule_UserSessionFactory.create(userSessionModule, persistentUserSessionProvider));
    // Analytics comes from the App through the analytics module. Member injectors such as
    // ForgotPasswordDialogMembersInjector read it directly.
    firebaseAnalyticsProvider = ViewModelKeyFactory.provider(new AppProviderFactory(analyticsModule, appInstanceProvider, 0));
    apiClientSettingsProvider = ViewModelKeyFactory.provider(PickApiUrlRegistryFactory.InstanceHolder.INSTANCE);
    // The auth client factory must follow both apiClientSettingsProvider and
    // userRepositoryProvider. Passed any earlier, it would capture null for whichever was not yet
    // assigned.
    authRemoteDataFactory = new RemoteDataFactory(apiClientModule, apiClientSettingsProvider, userRepositoryProvider, 1);
    authApiProvider = ViewModelKeyFactory.provider(AuthApiModule_GetAuthApiFactory.create(authApiModule, authRemoteDataFactory));
    authRemoteDataSourceProvider = ViewModelKeyFactory.provider(new AuthDataFactory(dataModule, authApiProvider, 0));
    // One database provider object is shared by the auth, dashboard, inventory, profile, home and
    // scan local sources. It must be assigned before any of them.
    appDatabaseProvider = ViewModelKeyFactory.provider(new DatabaseProviderFactory(databaseModule, appInstanceProvider, 1));
    authLocalDataSourceProvider = ViewModelKeyFactory.provider(new RestaurantDataFactory(dataModule, appDatabaseProvider, 0));
    // The auth stack shows the pattern the dashboard, inventory, profile, home and scan stacks
    // repeat below. An API client feeds a remote source through dataModule, appDatabaseProvider
    // feeds a local source, and repositoryModule joins the two into a repository.
    apiAuthApi2Provider = ViewModelKeyFactory.provider(new AuthDataSourceFactory(repositoryModule, authRemoteDataSourceProvider, authLocalDataSourceProvider));
    localeProviderFactory = new NotificationsProviderFactory(configModule, 0);
    // Built from the App; networkObserverProvider later aliases it.
    activityHelperProvider = ViewModelKeyFactory.provider(new ContextProviderFactory(helperModule, appInstanceProvider, 2));
    // Needs userRepositoryProvider and must precede homeDependencyProvider, which takes it as an
    // input.
    sessionHelperProvider = ViewModelKeyFactory.provider(new SessionHelperFactory(userRepositoryProvider, 0));
    // These registries come from factory singletons with no inputs. Their position matters only
    // relative to the aliases at the end of the constructor.
    navigationRegistryProvider = ViewModelKeyFactory.provider(NavigationRegistryFactory.InstanceHolder.INSTANCE);
    mainNavigatorRegistryProvider = ViewModelKeyFactory.provider(MainNavigatorRegistryFactory.InstanceHolder.INSTANCE);
    requestLocationRegistryProvider = ViewModelKeyFactory.provider(RequestLocationRegistryFactory.InstanceHolder.INSTANCE);
    // Must follow sessionHelperProvider, apiClientSettingsProvider and userRepositoryProvider.
    // From here on, every API client is built from this object, so it must be assigned before the
    // first of them.
    homeDependencyProvider = new HomeDependencyProvider(apiClientModule, userRepositoryProvider, apiClientSettingsProvider, sessionHelperProvider);
    dashboardApiProvider = ViewModelKeyFactory.provider(DashboardApiModule_DashboardApiFactory.create(dashboardApiModule, homeDependencyProvider));
    dashboardRemoteDataSourceProvider = ViewModelKeyFactory.provider(new DashboardDataFactory(dataModule, dashboardApiProvider, 0));
    dashboardLocalDataSourceProvider = ViewModelKeyFactory.provider(new MetaCategoryDataFactory(dataModule, appDatabaseProvider, 0));
    // Dashboard repository from the dashboard remote and local sources; syncApiProvider later
    // aliases it.
    dashboardRepositoryProvider = ViewModelKeyFactory.provider(new DashboardDataSourceFactory(repositoryModule, dashboardRemoteDataSourceProvider, dashboardLocalDataSourceProvider));
    // Same factory class as the database provider, but given appUtilsModule.
    appUtilsProvider = ViewModelKeyFactory.provider(new DatabaseProviderFactory(appUtilsModule, appInstanceProvider, 0));
    dashboardCallRegistryProvider = ViewModelKeyFactory.provider(DashboardCallRegistryFactory.InstanceHolder.INSTANCE);
    notificationsCountRegistryProvider = ViewModelKeyFactory.provider(NotificationsCountRegistryFactory.InstanceHolder.INSTANCE);
    openMyQrCodeDialogRegistryProvider = ViewModelKeyFactory.provider(OpenMyQrCodeDialogRegistryFactory.InstanceHolder.INSTANCE);
    // The notifications and misc APIs go through the shared factory classes rather than per-module
    // ones. Each is given its own module and homeDependencyProvider.
    notificationsApiProvider = ViewModelKeyFactory.provider(new SessionProviderFactory(notificationsModule, homeDependencyProvider, 2));
    miscApiProvider = ViewModelKeyFactory.provider(new DatabaseProviderFactory(miscApiModule, homeDependencyProvider, 3));
    inventoryApiProvider = ViewModelKeyFactory.provider(InventoryApiModule_InventoryApiFactory.create(inventoryApiModule, homeDependencyProvider));
    inventoryRemoteDataSourceProvider = ViewModelKeyFactory.provider(new MetaCategoryDataFactory(dataModule, inventoryApiProvider, 1));
    inventoryLocalDataSourceProvider = ViewModelKeyFactory.provider(new AuthDataFactory(dataModule, appDatabaseProvider, 1));
    // RemoteDataFactory here joins the inventory remote and local sources under repositoryModule.
    // productApiProvider and injectedDependencyProvider later alias the result.
    inventoryRepositoryProvider = ViewModelKeyFactory.provider(new RemoteDataFactory(repositoryModule, inventoryRemoteDataSourceProvider, inventoryLocalDataSourceProvider, 2));
    // The more API, built the same way from moreModule.
    moreApiProvider = ViewModelKeyFactory.provider(new DatabaseProviderFactory(moreModule, homeDependencyProvider, 4));
    // The same registry the API clients read their base URL from.
    pickApiUrlRegistryProvider = apiClientSettingsProvider;
    contactUsApiProvider = ViewModelKeyFactory.provider(ContactUsApiModule_ApiFactory.create(contactUsApiModule, homeDependencyProvider));
    profileApiProvider = ViewModelKeyFactory.provider(ProfileApiModule_ProfileApiFactory.create(profileApiModule, homeDependencyProvider));
    // The profile remote source takes two API clients, contact-us and profile, so both must be
    // assigned before it.
    profileRemoteDataSourceProvider = ViewModelKeyFactory.provider(new RemoteDataFactory(dataModule, contactUsApiProvider, profileApiProvider, 0));
    profileLocalDataSourceProvider = ViewModelKeyFactory.provider(new DashboardDataFactory(dataModule, appDatabaseProvider, 1));
    // The profile repository; userApiProvider later aliases it.
    profileRepositoryProvider = ViewModelKeyFactory.provider(new OptionsProviderFactory(repositoryModule, profileRemoteDataSourceProvider, profileLocalDataSourceProvider, 1));
    // Needs userRepositoryProvider, which is assigned near the top.
    paymentsHolderRegistryProvider = ViewModelKeyFactory.provider(new PaymentsHolderRegistryFactory(userRepositoryProvider, 0));
    homeApiProvider = ViewModelKeyFactory.provider(HomeApiModule_ApiFactory.create(homeApiModule, homeDependencyProvider));
    homeRemoteDataSourceProvider = ViewModelKeyFactory.provider(new RestaurantDataFactory(dataModule, homeApiProvider, 1));
    homeLocalDataSourceProvider = ViewModelKeyFactory.provider(new SessionProviderFactory(dataModule, appDatabaseProvider, 0));
    // The home repository; restaurantApiProvider later aliases it.
    homeRepositoryProvider = ViewModelKeyFactory.provider(new HomeDataSourceFactory(repositoryModule, homeRemoteDataSourceProvider, homeLocalDataSourceProvider));
    // Payments API from paymentsModule; localeSourceProvider and localeContextProvider later alias
    // it.
    paymentsApiProvider = ViewModelKeyFactory.provider(new AppProviderFactory(paymentsModule, homeDependencyProvider, 2));
    scanApiProvider = ViewModelKeyFactory.provider(ScanApiModule_ApiFactory.create(scanApiModule, homeDependencyProvider));
    scanRemoteDataSourceProvider = ViewModelKeyFactory.provider(new AuthDataFactory(dataModule, scanApiProvider, 2));
    // The only local source given the App as well as the database.
    scanLocalDataSourceProvider = ViewModelKeyFactory.provider(new OptionsProviderFactory(dataModule, appDatabaseProvider, appInstanceProvider, 0));
    scanDependencyFactory = new ContextProviderFactory(scanServicesModule, appInstanceProvider, 3);
    // The scan repository joins the remote source, the local source and scanDependencyFactory, so
    // all three must be assigned first. itemApiProvider later aliases it.
    scanRepositoryProvider = ViewModelKeyFactory.provider(new ScanDataSourceFactory(repositoryModule, scanRemoteDataSourceProvider, scanLocalDataSourceProvider, scanDependencyFactory));
    versionApiProvider = ViewModelKeyFactory.provider(new ContextProviderFactory(remoteModule, homeDependencyProvider, 1));
    optionsProviderFactory = new LocaleProviderFactory(configModule, 0);
    termsApiProvider = ViewModelKeyFactory.provider(new ContextProviderFactory(termsModule, homeDependencyProvider, 4));
    // Two new providers from input-free factory singletons. Unlike the lines below, they are not
    // copies of earlier fields.
    levelUpRegistryProvider = ViewModelKeyFactory.provider(LevelUpRegistryFactory.InstanceHolder.INSTANCE);
    requestOpenScannerRegistryProvider = ViewModelKeyFactory.provider(BrowserSwitchResultHolderFactory.InstanceHolder.INSTANCE);
    // From here to the end, only references are copied. Each alias is the same provider object as
    // its source, so get() through any name behaves exactly like get() on the source. These lines
    // must stay after the fields they copy: moved earlier, they would store null.
    registryProvider = requestOpenScannerRegistryProvider;
    scannerRequestRegistryProvider = requestOpenScannerRegistryProvider;
    mainRouterProvider = mainNavigatorRegistryProvider;
    mainNavigatorProvider = mainNavigatorRegistryProvider;
    settingsRepositoryProvider = mainNavigatorRegistryProvider;
    pickApiUrlProvider = pickApiUrlRegistryProvider;
    paymentsHolderProvider = paymentsHolderRegistryProvider;
    notificationsCountProvider = notificationsCountRegistryProvider;
    localeProvider = localeProviderFactory;
    notificationsProviderFactory = localeProviderFactory;
    itemApiProvider = scanRepositoryProvider;
    userApiProvider = profileRepositoryProvider;
    syncApiProvider = dashboardRepositoryProvider;
    restaurantApiProvider = homeRepositoryProvider;
    networkObserverProvider = activityHelperProvider;
    localeSourceProvider = paymentsApiProvider;
    localeContextProvider = paymentsApiProvider;
    injectedDependencyProvider = inventoryRepositoryProvider;
    // The history and extend screens read the inventory repository as the product API.
    productApiProvider = inventoryRepositoryProvider;
    // The raw-typed alias of the misc API provider.
    sourceProvider = miscApiProvider;
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for anything that is not an App.
    App app = (App) instance;
    // The App gets a new dispatcher built on this call, which holds the full class-to-injector
    // map.
    app.androidInjector = dispatchingAndroidInjector();
    // Creates the singleton up front; the instance itself is not kept.
    StartupRegistry startupRegistry = startupRegistryProvider.get();
    // The App gets the user repository from the session chain. appComponent is set last, after the
    // other fields.
    app.userRepository = userRepositoryProvider.get();
    app.appComponent = this;
  }

  /**
   * Builds a new class-to-injector map on every call and wraps it in a DispatchingAndroidInjector;
   * the App and the dialog injectors each call it, so every call rebuilds the whole map. Lookup
   * uses the instance's concrete class. A class with no entry here cannot be injected, and
   * Dagger's dispatcher throws IllegalArgumentException for it.
   */
  public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    InjectorMap injectorMap = new InjectorMap();
    // Keys are the classes being injected; values are the injector provider fields above. Adding a
    // screen needs both a field and a put here.
    injectorMap.put(LoginFragment.class, loginFragmentInjectorProvider);
    injectorMap.put(SignUpFragment.class, signUpFragmentInjectorProvider);
    injectorMap.put(DashboardFragment.class, dashboardFragmentInjectorProvider);
    injectorMap.put(GardeVoFragment.class, activeItemsFragmentInjectorProvider);
    injectorMap.put(HistoryFragment.class, historyFragmentInjectorProvider);
    injectorMap.put(CommunityFragment.class, communityFragmentInjectorProvider);
    injectorMap.put(BraroViaScoreFragment.class, braroViaScoreFragmentInjectorProvider);
    injectorMap.put(PaymentCardFragment.class, paymentCardFragmentInjectorProvider);
    injectorMap.put(MoreFragment.class, moreFragmentInjectorProvider);
    injectorMap.put(BraleTecFragment.class, braleTecFragmentInjectorProvider);
    injectorMap.put(AddPaymentMethodFragment.class, addPaymentMethodFragmentInjectorProvider);
    injectorMap.put(ContactUsFragment.class, contactUsFragmentInjectorProvider);
    injectorMap.put(NotificationsFragment.class, notificationsFragmentInjectorProvider);
    injectorMap.put(WebViewFragment.class, webViewFragmentInjectorProvider);
    injectorMap.put(WebViewWithLogoFragment.class, webViewWithLogoFragmentInjectorProvider);
    injectorMap.put(ListViewFragment.class, listViewFragmentInjectorProvider);
    injectorMap.put(ProfileFragment.class, profileFragmentInjectorProvider);
    injectorMap.put(MainActivity.class, mainActivityInjectorProvider);
    injectorMap.put(InventoryFragment.class, inventoryFragmentInjectorProvider);
    injectorMap.put(PickCityDialog.class, pickCityDialogInjectorProvider);
    injectorMap.put(LevelUpDialog.class, levelUpDialogInjectorProvider);
    injectorMap.put(ForgotPasswordDialog.class, forgotPasswordDialogInjectorProvider);
    injectorMap.put(BraroViaScoreInfoDialog.class, braroViaScoreInfoDialogInjectorProvider);
    injectorMap.put(LogoutDialog.class, logoutDialogInjectorProvider);
    injectorMap.put(HomeFragment.class, homeFragmentInjectorProvider);
    injectorMap.put(ReturnFragment.class, returnFragmentInjectorProvider);
    injectorMap.put(ReturnConfirmationFragment.class, returnConfirmationFragmentInjectorProvider);
    injectorMap.put(ScanFragment.class, scanFragmentInjectorProvider);
    injectorMap.put(ScanConfirmationFragment.class, scanConfirmationFragmentInjectorProvider);
    // Besides fragments and dialogs, the messaging service, the URL picker activity and the three
    // widgets are dispatched through this map too.
    injectorMap.put(RelevoMessagingService.class, messagingServiceInjectorProvider);
    injectorMap.put(PickApiUrlActivity.class, pickApiUrlActivityInjectorProvider);
    injectorMap.put(MyQrCodeDialog.class, myQrCodeDialogInjectorProvider);
    injectorMap.put(SelectPaymentFragment.class, selectPaymentFragmentInjectorProvider);
    injectorMap.put(SepaPaymentFragment.class, sepaPaymentFragmentInjectorProvider);
    injectorMap.put(CompleteProfileDialog.class, completeProfileDialogInjectorProvider);
    injectorMap.put(TransferDialog.class, transferDialogInjectorProvider);
    injectorMap.put(ConfirmSepaDeletionDialog.class, confirmSepaDeletionDialogInjectorProvider);
    injectorMap.put(BraleTecFragment2.class, awardDetailsFragmentInjectorProvider);
    injectorMap.put(DeleteAccountDialog.class, deleteAccountDialogInjectorProvider);
    injectorMap.put(SelectMetaCategoryDialog.class, selectMetaCategoryDialogInjectorProvider);
    injectorMap.put(ProfileCreatedSuccessfullyFragment.class, profileCreatedSuccessfullyFragmentInjectorProvider);
    injectorMap.put(UpdateDialog.class, updateDialogInjectorProvider);
    injectorMap.put(CompleteProfileWithReturnDialog.class, completeProfileWithReturnDialogInjectorProvider);
    injectorMap.put(ExtendRelevoDialog.class, extendDialogInjectorProvider);
    injectorMap.put(CantExtendInfoDialog.class, cantExtendInfoDialogInjectorProvider);
    injectorMap.put(SignUpPaymentFragment.class, signUpPaymentFragmentInjectorProvider);
    injectorMap.put(SignUpSepaPaymentFragment.class, signUpSepaPaymentFragmentInjectorProvider);
    injectorMap.put(SignUpTermsFragment.class, signUpTermsFragmentInjectorProvider);
    injectorMap.put(SignUpPaymentInfoDialog.class, signUpPaymentInfoDialogInjectorProvider);
    injectorMap.put(OutsideTermsFragment.class, outsideTermsFragmentInjectorProvider);
    injectorMap.put(NotificationDialog.class, notificationDialogInjectorProvider);
    injectorMap.put(DeliveryDialog.class, deliveryDialogInjectorProvider);
    injectorMap.put(EmojiFeedbackDialog.class, emojiFeedbackDialogInjectorProvider);
    injectorMap.put(SendFeedbackDialog.class, sendFeedbackDialogInjectorProvider);
    injectorMap.put(ThanksForFeedbackDialog.class, thanksForFeedbackDialogInjectorProvider);
    injectorMap.put(OfflineItemDialog.class, offlineItemDialogInjectorProvider);
    injectorMap.put(HygieneDialog.class, hygieneDialogInjectorProvider);
    injectorMap.put(ActiveRelevosSmallWidget.class, smallWidgetInjectorProvider);
    injectorMap.put(ActiveRelevosMediumWidget.class, mediumWidgetInjectorProvider);
    injectorMap.put(ActiveRelevosLargeWidget.class, largeWidgetInjectorProvider);
    // An empty InjectorMap yields the shared empty map; otherwise callers get an unmodifiable view
    // over the InjectorMap's map. Either way, the dispatcher cannot add or remove entries.
    Map injectorFactories = ((Map) injectorMap.map).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) injectorMap.map);
    // No string-keyed injectors, so every lookup goes through the class-keyed map.
    Map injectorFactoriesByName = Collections.emptyMap();
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, injectorFactoriesByName);
  }

  @Override
  public final SyncBorrowedItemWorker.Factory syncBorrowedItemWorkerFactory() {
    // Wired to this component through the self-reference field.
    return new SyncBorrowedItemWorkerFactoryImpl(component);
  }
}
