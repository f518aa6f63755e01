package com.miroro.compassSDK.diagnostic.api
