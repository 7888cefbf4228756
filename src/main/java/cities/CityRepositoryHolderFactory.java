/*
 * Dagger factory for CityRepositoryHolder. It holds providers for the database, the city mapper
 * and the department mapper, not their values, and resolves all three only when get is called.
 * Each get makes a new holder from the providers' current results, passed in the order database,
 * cities, then departments. The static create method builds the factory exactly as the constructor
 * does.
 */
package cities;

import app.citydata.CityRepositoryHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.obterel.android.data.db.AppDatabase;
import ru.obterel.android.data.db.city.CityMapper;
import ru.obterel.android.data.db.department.DepartmentMapper;

public final class CityRepositoryHolderFactory implements Factory<CityRepositoryHolder> {
  private final Provider<AppDatabase> databaseProvider;
  private final Provider<CityMapper> cityMapperProvider;
  private final Provider<DepartmentMapper> departmentMapperProvider;

  public CityRepositoryHolderFactory(Provider<AppDatabase> databaseProvider, Provider<CityMapper> cityMapperProvider, Provider<DepartmentMapper> departmentMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.cityMapperProvider = cityMapperProvider;
    this.departmentMapperProvider = departmentMapperProvider;
  }

  public static CityRepositoryHolderFactory create(Provider<AppDatabase> databaseProvider, Provider<CityMapper> cityMapperProvider, Provider<DepartmentMapper> departmentMapperProvider) {
    return new CityRepositoryHolderFactory(databaseProvider, cityMapperProvider, departmentMapperProvider);
  }

  @Override
  public CityRepositoryHolder get() {
    // Whether holders share one database depends on the database provider's scoping.
    return new CityRepositoryHolder(databaseProvider.get(), cityMapperProvider.get(), departmentMapperProvider.get());
  }
}
