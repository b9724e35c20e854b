// Stand-in name (giftpolicy) of the gift rules: one object, app.gift.policy.GiftPolicies.
package giftpolicy

typealias GiftPolicies = app.gift.policy.GiftPolicies
