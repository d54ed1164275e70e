package com.ixdenix.sdk.topup
