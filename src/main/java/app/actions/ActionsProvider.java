package app.actions;

/**
 * The data source the step-up repository (ActionsRepositoryImpl) is built on; DoubleCheckedProvider
 * is its one shared instance. The repository calls none of its members.
 */
public interface ActionsProvider {
}
