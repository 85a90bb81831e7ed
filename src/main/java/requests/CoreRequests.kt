package requests

/*
 * Request bodies of the core API (CoreApi): groups, invites and places. The core call classes pass
 * them through as they are given; no caller in the tree builds or reads their fields.
 */

/** Body of POST core/v1/groups. */
class CreateGroupRequest

/** Body of POST core/v1/groups/invites. */
class CreateInviteRequest

/** Body of PUT core/v1/groups/{groupId}/places/{placeId}/notifications. */
class PlaceNotificationToggleRequest

/** Body of PUT core/v1/groups/{groupId}/things/{thingType}/{thingId}/private. */
class TogglePrivateModeRequest

/** Body of POST core/v1/groups/{groupId}/places. */
class AddPlaceRequest
